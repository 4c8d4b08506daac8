/*
 * Groups the documents of a fax resend with the contact they go to.
 */
package app.resend

internal data class FaxToResend(
    val documents: List<DocumentToResend>,
    val contactsToResend: ContactsToResend,
)
