/*
 * Supplies an empty parameter map whenever invoked as a no-argument function.
 */
package biz.welrodor.app.gateway

object Module24EmptyParams5 : Function0<Map<String, Any>> {

	override fun invoke(): Map<String, Any> {
		return emptyMap()
	}
}
