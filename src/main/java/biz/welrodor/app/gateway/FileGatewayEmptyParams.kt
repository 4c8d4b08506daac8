/*
 * Returns an empty parameter map, used when FileGatewayDefinition resolves its Context.
 */
package biz.welrodor.app.gateway

object FileGatewayEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
