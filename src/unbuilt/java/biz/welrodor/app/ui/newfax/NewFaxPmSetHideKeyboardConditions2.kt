/*
 * Keyboard trigger handler with an empty body, so each trigger is dropped.
 */
package biz.welrodor.app.ui.newfax

import keyboard.KeyboardTrigger

internal object NewFaxPmSetHideKeyboardConditions2 : (KeyboardTrigger) -> Unit by {
    // Ignore
}
