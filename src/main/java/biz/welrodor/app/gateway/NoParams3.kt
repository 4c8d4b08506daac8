/*
 * Feeds the ServerApi lookup in CreditsGatewayFactory an empty parameter map.
 */
package biz.welrodor.app.gateway

object NoParams3 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
