/*
 * A no-argument function whose result is an empty property map.
 */
package biz.welrodor.app.gateway

object HistoryServerGatewayFactoryEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
