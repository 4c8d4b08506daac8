/*
 * Callback that receives the URI string of a picked Drive document.
 */
package biz.welrodor.app.ui.common.result

interface GoogleDriveResultListener {
    fun driveDocumentPicked(documentUriString: String)
}
