/*
 * Supplies the empty map passed when SystemModuleModule19 resolves the Android context.
 */
package biz.welrodor.app.system

object SystemModuleModule19Get3 : Function0<Map<String, Any>> {
    override operator fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
