/*
 * Callback that receives the URI string of a picked document.
 */
package biz.welrodor.app.ui.common.result

interface DocumentResultListener {
    fun documentPicked(documentUriString: String)
}
