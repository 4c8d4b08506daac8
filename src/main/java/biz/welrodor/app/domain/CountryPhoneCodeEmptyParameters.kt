/*
 * Returns an empty parameter map on every call, used when resolving PhoneNumberUtil.
 */
package biz.welrodor.app.domain

internal object CountryPhoneCodeEmptyParameters : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
