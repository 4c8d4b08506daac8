/*
 * Sends a share-receipt tap through g, recording whether the PDF URI was null as the
 * is_pdf_uri_null boolean.
 */
package app.analytics2

import f5.g_2
import org.json.JSONObject
import tracking.ReceiptEvents

class ReceiptTracker(private val amplitude: g_2) : ReceiptEvents {
    override fun onShareReceiptTapped(isPdfUriNull: Boolean) {
        val eventParams = JSONObject(mapOf("is_pdf_uri_null" to isPdfUriNull))
        amplitude.g("Tap share receipt", eventParams)
    }
}
