package biz.welrodor.app

/**
 * Request for a document; the answer comes back as ExplorerDocumentPicked.
 */
class OpenExplorerDocumentPicker : NavigationMessageForResult()
