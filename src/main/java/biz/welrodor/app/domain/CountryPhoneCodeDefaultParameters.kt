/*
 * Supplies an empty parameter map, used when resolving ResourceHelper.
 */
package biz.welrodor.app.domain

internal object CountryPhoneCodeDefaultParameters : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
