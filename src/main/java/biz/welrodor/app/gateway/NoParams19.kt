/*
 * Supplies an empty parameter map whenever invoked, taking no arguments.
 */
package biz.welrodor.app.gateway

object NoParams19 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
