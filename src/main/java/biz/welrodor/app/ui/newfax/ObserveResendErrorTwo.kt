/*
 * Prints each received error's stack trace, behaving the same as ObserveResendError.
 */
package biz.welrodor.app.ui.newfax

object ObserveResendErrorTwo : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
