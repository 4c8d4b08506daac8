/*
 * Logs document flow events to Firebase Analytics: cover page edit taps, preview taps with page
 * and document counts, and binarization failures. Enum names and the file extension are
 * lower-cased before logging.
 */
package analytics

import analytics.layers.AnalyticsDocumentsLayer.EditCoverPageFlowContext
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogHolder
import tracking.AnalyticsLayer
import tracking.PreviewData
import util.FaxResultUtils

class DocumentsTracker(
    private val firebase: FirebaseAnalytics
) : AnalyticsLayer {

    override fun logEditCoverPageTap(context: EditCoverPageFlowContext) {
        firebase.logEvent(
            "Tap_edit_cover_page",
            FaxResultUtils.bundleOf("context" to context.name.lowercase()),
        )
    }

    override fun logShowPreview(data: PreviewData) {
        val bundle = Bundle()
        // pages_count is always sent, while documents_count below is optional.
        bundle.putInt("pages_count", data.pagesCount)
        bundle.putString("context", data.context.name.lowercase())
        // documents_count is added only when the value is non-null and is converted with toInt().
        // A null value leaves the key out of the bundle.
        data.documentsCount?.let { bundle.putInt("documents_count", it.toInt()) }
        bundle.toString()
        AppLogHolder.logger()
        firebase.logEvent("Tap_show_preview", bundle)
    }

    override fun logBinarizationFailed(extension: String) {
        val bundle = Bundle()
        // Lower-casing makes "PDF" and "pdf" log as the same document_type.
        bundle.putString("document_type", extension.lowercase())
        "AnalyticsDocumentsLayer firebase binarizationOnClientFailed $extension"
        AppLogHolder.logger()
        firebase.logEvent("Binarization_failed", bundle)
    }
}
