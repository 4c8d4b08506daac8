/*
 * Callback that receives the URI string of a picked contact.
 */
package biz.welrodor.app.ui.common.result

interface ContactResultListener {
    fun contactPicked(contactUriString: String)
}
