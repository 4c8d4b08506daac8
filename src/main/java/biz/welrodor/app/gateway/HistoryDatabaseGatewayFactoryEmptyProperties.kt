/*
 * Invoking it always yields an empty String-to-Any map of properties.
 */
package biz.welrodor.app.gateway

object HistoryDatabaseGatewayFactoryEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
