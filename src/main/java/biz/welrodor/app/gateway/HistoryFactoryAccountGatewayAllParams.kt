/*
 * Supplies an empty parameter map each time it is invoked.
 */
package biz.welrodor.app.gateway

internal object HistoryFactoryAccountGatewayAllParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
