/*
 * Passes a Boolean through unchanged; its body is the same as ClearDocumentsIdentity.
 */
package biz.welrodor.app.ui.newfax

object ClearDocumentsKeepBoolean : (Boolean) -> Boolean {
    override fun invoke(value: Boolean) = value
}
