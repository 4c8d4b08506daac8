/*
 * Each invoke gives back an empty String-to-Any property map, nothing more.
 */
package biz.welrodor.app.gateway

object PurchasesDaoEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
