package biz.welrodor.app.formatters

import biz.welrodor.app.utils.ResourceHelper
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

class PhoneFormatter private constructor(private val resourceHelper: ResourceHelper) {

    private var phoneUtil: PhoneNumberUtil = PhoneNumberUtil.p()

    companion object {

        private const val COUNTRY_CODE_PREFIX = "+"

        @JvmStatic
        fun obtainWith(resourceHelper: ResourceHelper): PhoneFormatter {
            return PhoneFormatter(resourceHelper)
        }
    }

    private val country: String
        get() = resourceHelper.locale.country

    @Throws(NumberParseException::class)
    fun format(phone: String): String {

        return try {

            val phoneNumber = phoneUtil.I(phone, country)

            if (phoneUtil.u(phoneNumber.c()) == country) {
                phoneUtil.i(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            } else {
                phoneUtil.i(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            }

        } catch (e: Exception) {
            phone
        }
    }

    @Throws(NumberParseException::class)
    fun getNationalSignificantNumber(phone: String): String {

        return try {

            val number: PhoneNumber = phoneUtil.I(phone, country)

            val nationalSignificantNumber: String = phoneUtil.t(number)

            nationalSignificantNumber

        } catch (e: Exception) {
            phone
        }

    }

    @Throws(NumberParseException::class)
    fun getPhoneCode(phone: String): String {
        return COUNTRY_CODE_PREFIX + phoneUtil.I(phone, country).c()
    }

    fun getRegionCode(phone: String): String {
        return try {
            phoneUtil.u(PhoneNumberUtil.p().I(phone, country).c())
        } catch (e: Exception) {
            ""
        }
    }

    fun isTheSameLocale(phone: String): Boolean {
        return try {
            phoneUtil.I(phone, country)?.let {
                phoneUtil.u(it.c()) == country
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
