/*
 * Returns an empty parameter map on each call, taking no input.
 */
package biz.welrodor.app.gateway

internal object ServerApiAllParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
