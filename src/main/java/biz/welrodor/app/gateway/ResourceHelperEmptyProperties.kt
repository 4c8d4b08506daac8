/*
 * Empty property map passed when CountryGatewayFactory resolves ResourceHelper from Koin.
 */
package biz.welrodor.app.gateway

object ResourceHelperEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
