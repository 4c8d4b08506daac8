/*
 * Receives contacts to resend and ignores them; the body does nothing.
 */
package biz.welrodor.app.ui.newfax

import app.resend.ContactsToResend

private object ObserveResendContact : (ContactsToResend) -> Unit {
    override fun invoke(contact: ContactsToResend) {}
}
