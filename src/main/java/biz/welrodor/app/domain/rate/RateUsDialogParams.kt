/*
 * Holds a title, a message, and the rate-now text size and typeface for a dialog.
 */
package biz.welrodor.app.domain.rate

class RateUsDialogParams(
        val title: String,
        val message: String,
        val rateNowTextSize: Float,
        val rateNowTextTypeface: Int
)
