/*
 * Returns an empty map of String keys to Any values on every call.
 */
package biz.welrodor.app.system

object AltExplorerEmptyParams3 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap()
    }
}
