/*
 * Sends a preview event to the given analytics layer. The event carries the number of preview
 * entries, the presenter's current document count and the NEW_FAX context.
 */
package biz.welrodor.app.ui.newfax

import analytics.AnalyticsLayer
import analytics.PreviewAnalyticsData
import analytics.layers.AnalyticsDocumentsLayer.PreviewContext
import previews.PreviewData

internal class NewFaxPmOnCreate35(private val previewsData: List<PreviewData>, private val pm: NewFaxPm) :
    (AnalyticsLayer) -> Unit by {
        it.trackPreview(
            PreviewAnalyticsData(
                previewsData.size,
                pm.documents.value.size,
                PreviewContext.NEW_FAX
            )
        )
    }
