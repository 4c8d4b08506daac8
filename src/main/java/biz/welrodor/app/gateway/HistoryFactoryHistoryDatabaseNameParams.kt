/*
 * Gives back an empty map of parameters on each invocation, with no input.
 */
package biz.welrodor.app.gateway

internal object HistoryFactoryHistoryDatabaseNameParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
