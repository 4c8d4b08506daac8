/*
 * Inverts the incoming Boolean, so true becomes false and false becomes true.
 */
package biz.welrodor.app.ui.newfax

internal object NewFaxPmOnCreate8 : (Boolean) -> Boolean by {
    !it
}
