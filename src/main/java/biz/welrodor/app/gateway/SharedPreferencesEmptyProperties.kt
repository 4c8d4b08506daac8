/*
 * Empty property map that CountryGatewayFactory passes when resolving SharedPreferences.
 */
package biz.welrodor.app.gateway

object SharedPreferencesEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
