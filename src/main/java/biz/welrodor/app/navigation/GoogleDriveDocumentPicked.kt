/*
 * Result message that carries a document URI, stored unparsed as a string.
 */
package biz.welrodor.app.navigation

class GoogleDriveDocumentPicked(
    val documentUriString: String
) : NavigationMessageWithResult()
