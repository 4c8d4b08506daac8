/*
 * Parses a phone number using the locale's country as the default region, and returns its national
 * significant number without the country code.
 */
package biz.welrodor.app.domain.contacts

import biz.welrodor.app.system.ResourceHelper

import com.google.i18n.phonenumbers.PhoneNumberUtil

class GetNationalSignificantNumberInteractor(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val resourceHelper: ResourceHelper
) {

    fun execute(phone: String): String? {
        val number = phoneNumberUtil.parse(phone, resourceHelper.locale.country)
        return phoneNumberUtil.getNationalSignificantNumber(number)
    }
}
