/*
 * Returns an empty map, which AccountGatewayFactory passes when resolving AccountServerGateway.
 */
package biz.welrodor.app.gateway

object EmptyParametersOfAccountServer : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any>
        = emptyMap()
}
