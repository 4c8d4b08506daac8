/*
 * Returns an empty parameter map whenever called, taking no arguments at all.
 */
package biz.welrodor.app.gateway

internal object HistoryFactoryHistoryServerNameParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
