/*
 * Returns the negation of its Boolean argument, so true becomes false and false becomes true.
 */
package biz.welrodor.app.ui.newfax

object SendButtonDisabledInverse : (Boolean) -> Boolean {
    override fun invoke(value: Boolean) = !value
}
