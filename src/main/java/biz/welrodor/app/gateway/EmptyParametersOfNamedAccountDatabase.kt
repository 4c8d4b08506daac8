/*
 * Singleton function object that returns an empty parameter map on every call.
 */
package biz.welrodor.app.gateway

object EmptyParametersOfNamedAccountDatabase : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any>
        = emptyMap()
}
