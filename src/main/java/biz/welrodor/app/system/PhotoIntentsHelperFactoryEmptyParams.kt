/*
 * Returns an empty map of String keys to Any values on each call.
 */
package biz.welrodor.app.system

object PhotoIntentsHelperFactoryEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap()
    }
}
