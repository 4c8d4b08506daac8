/*
 * Supplies the empty map passed when SystemModuleModule18 resolves MimeTypeGateway.
 */
package biz.welrodor.app.system

object SystemModuleModule18Get3 : Function0<Map<String, Any>> {
    override operator fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
