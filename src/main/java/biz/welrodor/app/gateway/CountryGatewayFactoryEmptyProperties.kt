/*
 * Supplies an empty property map on every invoke; it holds no entries.
 */
package biz.welrodor.app.gateway

object CountryGatewayFactoryEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
