/*
 * Returns an empty, read-only parameter map on every call and takes no input.
 */
package biz.welrodor.app.gateway

object ContextEmptyParamsA: () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> = emptyMap()
}
