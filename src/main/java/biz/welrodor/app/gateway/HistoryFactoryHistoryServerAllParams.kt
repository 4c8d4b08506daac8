/*
 * Supplies an empty parameter map each time it is invoked as a function.
 */
package biz.welrodor.app.gateway

internal object HistoryFactoryHistoryServerAllParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
