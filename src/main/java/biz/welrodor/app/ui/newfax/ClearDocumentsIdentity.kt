/*
 * Returns its Boolean argument unchanged, acting as an identity mapping.
 */
package biz.welrodor.app.ui.newfax

object ClearDocumentsIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean) = value
}
