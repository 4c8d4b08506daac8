/*
 * Logs taps on a sent fax card to Firebase Analytics: resending a fax, with its send status, and
 * showing the receipt.
 */
package analytics

import analytics.layers.AnalyticsFaxCardLayer.SendStatus
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.FaxCardLayer

class FaxTracker(
    private val firebase: FirebaseAnalytics
) : FaxCardLayer {
    override fun logResendFax(status: SendStatus) {
        val bundle = Bundle()
        // "sent_fax_card" is already lower case, so lowercase() leaves it unchanged.
        bundle.putString("context", "sent_fax_card".lowercase())
        // For example, a status named FAILED would be logged as "failed".
        bundle.putString("status", status.name.lowercase())
        firebase.logEvent("Tap_resend_fax", bundle)
    }

    override fun logShowReceipt() {
        val bundle = Bundle()
        firebase.logEvent("Tap_show_receipt", bundle)
    }
}
