package biz.welrodor.app.ui.newfax

import app.resend.ContactToResend

private object ObserveResendContact : (ContactToResend) -> Unit {
    /**
     * Does nothing with the contact; subscribing is its only effect.
     */
    override fun invoke(contact: ContactToResend) {}
}
