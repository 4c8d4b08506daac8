/*
 * PhotoIntentsHelperFactory passes this empty map supplier when resolving the Android Context.
 */
package biz.welrodor.app.system

object PhotoIntentsHelperFactoryEmptyParams2 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap()
    }
}
