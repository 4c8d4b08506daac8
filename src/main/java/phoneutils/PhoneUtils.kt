package phoneutils

import recipients.Recipient

/**
 * The number without its plus sign, as analytics identifies it.
 */
fun Recipient.PhoneNumber.toPhoneIdentifier() = number.removePrefix("+")
