/*
 * Carries the single phone number that a FaxToResend is sent to.
 */
package app.resend

internal data class ContactsToResend(
    val phone: String,
)
