/*
 * Sends fax-card taps through g. Resend taps carry a fixed context and the lowercased send status,
 * while receipt taps pass null.
 */
package app.analytics2

import analytics.layers.AnalyticsFaxCardLayer.SendStatus
import f5.g_2
import org.json.JSONObject
import tracking.FaxCardEvents

class FaxCardTracker(private val amplitude: g_2) : FaxCardEvents {
    override fun onResendFaxTapped(status: SendStatus) {
        amplitude.g("Tap resend fax", JSONObject()
            .apply {
                // The constant is lowercased at each call, giving "sent_fax_card".
                put("context", SENT_FAX_CARD.lowercase())
                put("status", status.name.lowercase())
            })
    }

    override fun onShowReceiptTapped() {
        amplitude.g("Tap show receipt", null)
    }

    companion object {
        private const val SENT_FAX_CARD = "SENT_FAX_CARD"
    }
}
