/*
 * Returns the completion flag unchanged, so a Boolean value passes straight through.
 */
package biz.welrodor.app.ui.newfax

internal data object AddDocumentIdentity : (Boolean) -> Boolean {
    override fun invoke(complete: Boolean) = complete
}
