/*
 * A no-argument function object whose result is always an empty map.
 */
package biz.welrodor.app.gateway

object NoParams15 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
