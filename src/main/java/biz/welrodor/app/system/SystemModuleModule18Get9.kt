/*
 * Returns an empty read-only map with string keys whenever invoked.
 */
package biz.welrodor.app.system

object SystemModuleModule18Get9 : Function0<Map<String, Any>> {
    override operator fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
