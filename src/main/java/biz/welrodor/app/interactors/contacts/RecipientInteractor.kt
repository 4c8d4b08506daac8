package biz.welrodor.app.interactors.contacts

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import biz.welrodor.app.domain.contacts.GetCountryPhoneCodeInteractor
import biz.welrodor.app.domain.contacts.GetNationalSignificantNumberInteractor
import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.gateway.PhoneGateway

/**
 * Sets the recipient from a full phone number: its country becomes the picked country and its
 * national number the entered one. A number libphonenumber can't parse throws its exception.
 */
class RecipientInteractor(
    private val context: Context,
    private val phoneGateway: PhoneGateway,
    private val countryGateway: CountryGateway,
    private val getCountryPhoneCodeInteractor: GetCountryPhoneCodeInteractor,
    private val getNationalSignificantNumberInteractor: GetNationalSignificantNumberInteractor
) {

    /**
     * A number taken from the history is marked as not from the address book.
     */
    fun setPhoneFromResend(phone: String) = setPhone(phone, false)

    /**
     * The uri must name a phone data row; a null query result throws at !!, and an empty cursor
     * throws at getString.
     */
    fun setContactFromAddressBook(uri: String) {
        val phone = context.contentResolver.query(
            Uri.parse(uri), arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
        )!!.use { cursor ->
            cursor.moveToFirst()
            cursor.getString(0)
        }
        setPhone(phone, true)
    }

    private fun setPhone(phone: String, fromAddressBook: Boolean) {
        val phoneCode = getCountryPhoneCodeInteractor.execute(phone)
        // Countries that share a phone code (as +1 does) give the phone's own country first.
        val countries = countryGateway.countries.filter { it.phoneCode == phoneCode }
        // When no country has the parsed code, first() throws NoSuchElementException.
        countryGateway.setPickedCountry(countries.find { it.code == countryGateway.getLocaleCountryCode() } ?: countries.first())
        // A number without a national part is entered as an empty string.
        phoneGateway.setPhoneNumber(getNationalSignificantNumberInteractor.execute(phone) ?: "", fromAddressBook)
    }
}
