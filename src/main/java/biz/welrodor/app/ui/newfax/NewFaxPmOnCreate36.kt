/*
 * Identity mapping that returns the incoming Boolean unchanged.
 */
package biz.welrodor.app.ui.newfax

internal object NewFaxPmOnCreate36 : (Boolean) -> Boolean by {
    it
}
