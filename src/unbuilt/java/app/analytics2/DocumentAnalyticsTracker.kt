/*
 * Sends document-screen events through g under fixed event names. Enum names are lowercased before
 * they are put into the JSONObject payloads.
 */
package app.analytics2

import analytics.layers.AnalyticsDocumentsLayer.EditCoverPageFlowContext
import f5.g_2
import org.json.JSONObject
import tracking.AnalyticsLayer
import tracking.PreviewData

class DocumentAnalyticsTracker(private val amplitude: g_2) : AnalyticsLayer {
    override fun onEditCoverPageTapped(context: EditCoverPageFlowContext) {
        val eventParams = JSONObject(mapOf("context" to context.name.lowercase()))
        amplitude.g("Tap edit cover page", eventParams)
    }

    override fun onShowPreviewTapped(data: PreviewData) {
        val eventParams = JSONObject()
        eventParams.put("pages_count", data.pagesCount)
        // documents_count is added only when the value is non-null, so a null count leaves the key
        // out of the payload entirely.
        data.documentsCount?.also { eventParams.put("documents_count", it) }
        eventParams.put("context", data.context.name.lowercase())
        amplitude.g("Tap show preview", eventParams)
    }

    /**
     * The extension is lowercased, so "PDF" and "pdf" both produce document_type "pdf".
     */
    override fun onBinarizationFailed(extension: String) {
        val eventParams = JSONObject().apply {
            put("document_type", extension.lowercase())
        }
        amplitude.g("Binarization failed", eventParams)
    }
}
