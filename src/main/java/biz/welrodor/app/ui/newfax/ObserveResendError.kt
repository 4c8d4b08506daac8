/*
 * Prints the stack trace of each error it receives and rethrows nothing.
 */
package biz.welrodor.app.ui.newfax

object ObserveResendError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
