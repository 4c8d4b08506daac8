/*
 * Result message that carries a document URI held as a plain string.
 */
package biz.welrodor.app.navigation

class ExplorerDocumentPicked(
    val documentUriString: String
) : NavigationMessageWithResult()
