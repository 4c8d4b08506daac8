/*
 * Takes no arguments and always answers with an empty parameter map.
 */
package biz.welrodor.app.gateway

object NoParams9 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
