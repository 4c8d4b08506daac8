/*
 * Sealed optional value: Some wraps one element, and None is a single shared empty case.
 */
package biz.welrodor.app.rx

sealed class Optional<out T> {
    class Some<T>(val element: T) : Optional<T>()
    object None : Optional<Nothing>()
}
