/*
 * Returns an empty map, which AccountGatewayFactory passes when resolving NetworkHelper.
 */
package biz.welrodor.app.gateway

object EmptyParametersOfNetworkHelper : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any>
        = emptyMap()
}
