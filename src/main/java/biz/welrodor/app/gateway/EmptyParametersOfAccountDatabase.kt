/*
 * Returns an empty map, which AccountGatewayFactory passes when resolving AccountDatabaseGateway.
 */
package biz.welrodor.app.gateway

object EmptyParametersOfAccountDatabase : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any>
        = emptyMap()
}
