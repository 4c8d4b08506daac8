/*
 * Sets the edit-cover-page flow context of the given analytics layer to NEW_FAX; nothing else is
 * read or returned.
 */
package biz.welrodor.app.ui.newfax

import analytics.layers.AnalyticsDocumentsLayer.EditCoverPageFlowContext
import tracking.AnalyticsLayer

private data object EditCoverPageNewFaxLayer : (AnalyticsLayer) -> Unit {
    override fun invoke(layer: AnalyticsLayer) {
        layer.setEditCoverPageFlowContext(EditCoverPageFlowContext.NEW_FAX)
    }
}
