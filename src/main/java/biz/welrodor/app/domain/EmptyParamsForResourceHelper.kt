/*
 * No-argument function object whose every invocation yields an empty String-to-Any map.
 */
package biz.welrodor.app.domain

private object EmptyParamsForResourceHelper : () -> Map<String, Any> {
    override fun invoke() = emptyMap<String, Any>()
}
