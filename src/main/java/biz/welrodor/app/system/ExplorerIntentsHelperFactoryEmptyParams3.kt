/*
 * Returns an empty String-to-Any map whenever it is invoked without any arguments.
 */
package biz.welrodor.app.system

object ExplorerIntentsHelperFactoryEmptyParams3 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap()
    }
}
