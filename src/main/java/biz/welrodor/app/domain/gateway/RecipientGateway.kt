/*
 * Holds the recipient of the fax being made as a state flow. It is updated each time
 * GetPhoneNumberInteractor emits a number. A number counts only when libphonenumber parses it and
 * judges it valid. Otherwise the contact is stored with a null number. clear passes straight to
 * PhoneGateway.
 */
package biz.welrodor.app.domain.gateway

import biz.welrodor.app.domain.phone.GetPhoneNumberInteractor
import biz.welrodor.app.gateway.PhoneGateway
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableStateFlow
import recipients.Recipient

/**
 * The recipient of the fax being made: the picked country's code and the entered number, valid
 * when libphonenumber finds it a valid number.
 */
class RecipientGateway(
    getPhoneNumberInteractor: GetPhoneNumberInteractor,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val phoneGateway: PhoneGateway
) {

    /**
     * The flow starts with an entered contact that has no number, until the first emission.
     */
    val recipient = MutableStateFlow<Recipient>(Recipient.Entered(Recipient.Contact(null)))

    init {
        getPhoneNumberInteractor.execute().subscribe { number ->
            recipient.value = Recipient.Entered(Recipient.Contact(validNumber(number)))
        }
    }

    fun clear() = phoneGateway.clear()

    private fun validNumber(number: String): Recipient.PhoneNumber? = runCatching {
        // A null region means only numbers written in international "+" form parse; others throw
        // and become null. A valid number is formatted as E.164, such as "+" followed by the
        // country code and digits with no spaces.
        phoneNumberUtil.parse(number, null)
            .takeIf { phoneNumberUtil.isValidNumber(it) }
            ?.let { Recipient.PhoneNumber(phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164), SOURCE) }
    }.getOrNull()

    private companion object {
        const val SOURCE = "new_fax"
    }
}
