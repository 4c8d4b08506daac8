/*
 * Tells whether a recipient, entered or favorite, holds a valid number.
 */
package recipientutils

import recipients.Recipient

fun Recipient.hasPhoneNumber() = when (this) {
    is Recipient.Entered -> contact.phoneNumber != null
    is Recipient.FromFavorites -> favorite.phoneNumber != null
}
