/*
 * Callable object that returns an empty String-to-Any map each time it is invoked.
 */
package biz.welrodor.app.domain

private object EmptyParamsForPhoneNumberUtil : () -> Map<String, Any> {
    override fun invoke() = emptyMap<String, Any>()
}
