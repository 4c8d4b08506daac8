/*
 * Supplies an empty parameter map; AppsFlyerAnalyticsGatewayFactory passes it as resolution
 * parameters.
 */
package biz.welrodor.app.gateway

object Module22EmptyParams3 : Function0<Map<String, Any>> {

	override fun invoke(): Map<String, Any> {
		return emptyMap()
	}
}
