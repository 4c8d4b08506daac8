/*
 * Accepts an error and does nothing with it, so the error is dropped without logging.
 */
package biz.welrodor.app.ui.newfax

object LimitsWarningDetailsIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
