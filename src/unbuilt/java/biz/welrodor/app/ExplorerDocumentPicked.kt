/*
 * Result message that carries a picked document's URI as a string.
 */
package biz.welrodor.app

class ExplorerDocumentPicked(val documentUriString: String) : NavigationMessageWithResult()
