/*
 * Empty property map that HistoryServerGatewayFactory passes when resolving ServerApi.
 */
package biz.welrodor.app.gateway

object ServerApiEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
