/*
 * Returns an empty map when invoked, so no properties are passed along.
 */
package biz.welrodor.app.gateway

object PurchasesDaoDefaultProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
