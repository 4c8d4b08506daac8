/*
 * Logs a share receipt tap to Firebase Analytics and passes the null-URI flag to bundleOf as a
 * Boolean rather than a string.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.ReceiptLayer
import util.FaxResultUtils

class ReceiptTracker(
    private val firebase: FirebaseAnalytics,
) : ReceiptLayer {

    override fun logShareReceipt(isPdfUriNull: Boolean) {
        firebase.logEvent(
            "Tap_share_receipt",
            FaxResultUtils.bundleOf("is_pdf_uri_null" to isPdfUriNull)
        )
    }
}
