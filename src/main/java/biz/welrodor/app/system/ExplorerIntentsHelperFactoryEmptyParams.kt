/*
 * Returns an empty String-to-Any parameter map each time it is invoked with nothing.
 */
package biz.welrodor.app.system

object ExplorerIntentsHelperFactoryEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap()
    }
}
