/*
 * Supplies an empty parameter map whenever called as a no-argument function.
 */
package biz.welrodor.app.gateway

internal object HistoryFactoryHistoryDatabaseAllParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
