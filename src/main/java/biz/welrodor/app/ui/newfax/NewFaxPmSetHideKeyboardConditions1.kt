/*
 * Takes a Boolean and discards it; the body is empty.
 */
package biz.welrodor.app.ui.newfax

internal object NewFaxPmSetHideKeyboardConditions1 : (Boolean) -> Unit by {
    // Ignore
}
