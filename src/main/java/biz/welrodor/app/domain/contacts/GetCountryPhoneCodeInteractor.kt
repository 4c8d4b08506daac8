/*
 * Returns the country calling code of a phone number, prefixed with a plus sign.
 */
package biz.welrodor.app.domain.contacts

import biz.welrodor.app.system.ResourceHelper

import com.google.i18n.phonenumbers.PhoneNumberUtil

class GetCountryPhoneCodeInteractor(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val resourceHelper: ResourceHelper
) {

    fun execute(phone: String): String {
        // The locale's country is the default region for numbers written without a plus prefix.
        val number = phoneNumberUtil.parse(phone, resourceHelper.locale.country)
        return COUNTRY_CODE_PREFIX + number.countryCode
    }

    companion object {

        const val COUNTRY_CODE_PREFIX = "+"
    }
}
