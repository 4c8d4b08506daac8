/*
 * Supplies an empty parameter map; MixpanelAnalyticsGatewayFactory passes it as resolution
 * parameters.
 */
package biz.welrodor.app.gateway

object Module23EmptyParams3 : Function0<Map<String, Any>> {

	override fun invoke(): Map<String, Any> {
		return emptyMap()
	}
}
