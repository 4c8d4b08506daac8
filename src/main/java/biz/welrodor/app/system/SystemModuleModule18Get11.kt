/*
 * Supplies the empty map passed when SystemModuleModule18 resolves android.content.Context.
 */
package biz.welrodor.app.system

object SystemModuleModule18Get11 : Function0<Map<String, Any>> {
    override operator fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
