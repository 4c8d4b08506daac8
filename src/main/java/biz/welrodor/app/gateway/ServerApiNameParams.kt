/*
 * Gives back an empty map of parameters whenever it is invoked.
 */
package biz.welrodor.app.gateway

internal object ServerApiNameParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
