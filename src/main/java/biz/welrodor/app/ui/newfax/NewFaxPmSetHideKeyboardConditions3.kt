/*
 * Takes an Int and discards it; the body is empty.
 */
package biz.welrodor.app.ui.newfax

internal object NewFaxPmSetHideKeyboardConditions3 : (Int) -> Unit by {
    // Ignore
}
