/*
 * Formats and inspects phone numbers with libphonenumber, parsing them against the region of the
 * locale from ResourceHelper. Most methods catch parse errors and return the input, an empty
 * string or false, but getPhoneCode lets them propagate. Display formatting picks national or
 * international style depending on whether the number belongs to the locale's own region.
 */
package biz.welrodor.app.formatters

import biz.welrodor.app.system.ResourceHelper
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

class PhoneFormatter private constructor(private val resourceHelper: ResourceHelper) {

    private var phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    companion object {

        private const val COUNTRY_CODE_PREFIX = "+"

        @JvmStatic
        fun obtainWith(resourceHelper: ResourceHelper): PhoneFormatter {
            return PhoneFormatter(resourceHelper)
        }
    }

    /**
     * Read again on each access, so parsing follows the current locale's two-letter region, for
     * example "US".
     */
    private val country: String
        get() = resourceHelper.locale.country

    @Throws(NumberParseException::class)
    fun format(phone: String): String {

        return try {

            val phoneNumber = phoneUtil.parse(phone, country)

            // A number from the locale's own region is shown in national form without its country
            // code, and any other number keeps the + and country code.
            if (phoneUtil.getRegionCodeForCountryCode(phoneNumber.countryCode) == country) {
                phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            } else {
                phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            }

        } catch (e: Exception) {
            // Input that cannot be parsed is returned exactly as given.
            phone
        }
    }

    @Throws(NumberParseException::class)
    fun getNationalSignificantNumber(phone: String): String {

        return try {

            val number: PhoneNumber = phoneUtil.parse(phone, country)

            // These are the digits after the country code, without a national trunk prefix.
            val nationalSignificantNumber: String = phoneUtil.getNationalSignificantNumber(number)

            nationalSignificantNumber

        } catch (e: Exception) {
            phone
        }

    }

    @Throws(NumberParseException::class)
    fun getPhoneCode(phone: String): String {
        // Produces, for example, "+44" for a UK number; a parse failure is thrown to the caller.
        return COUNTRY_CODE_PREFIX + phoneUtil.parse(phone, country).countryCode
    }

    fun getRegionCode(phone: String): String {
        return try {
            // The numeric country code is mapped back to its main region code, and an empty string
            // is returned on failure.
            phoneUtil.getRegionCodeForCountryCode(PhoneNumberUtil.getInstance().parse(phone, country).countryCode)
        } catch (e: Exception) {
            ""
        }
    }

    fun isTheSameLocale(phone: String): Boolean {
        return try {
            // Uses the same region test as format to decide on national style.
            phoneUtil.parse(phone, country)?.let {
                phoneUtil.getRegionCodeForCountryCode(it.countryCode) == country
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
