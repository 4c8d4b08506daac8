/*
 * ExplorerIntentsHelperFactory passes this as the parameter supplier while resolving
 * ResourceHelper.
 */
package biz.welrodor.app.system

object ExplorerIntentsHelperFactoryEmptyParams4 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap()
    }
}
