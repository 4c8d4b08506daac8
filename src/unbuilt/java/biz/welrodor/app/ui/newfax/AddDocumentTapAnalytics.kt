package biz.welrodor.app.ui.newfax

import biz.welrodor.app.analytics.api.GeneratedAnalytics
import biz.welrodor.app.analytics.events.ImportSource
import biz.welrodor.app.analytics.events.tapAddDocument

/**
 * Sends one tap event per emission, whatever the flag; the source is fixed, so non-camera taps are
 * counted as camera.
 */
private data object AddDocumentTapAnalytics : (Boolean) -> Unit {
    // The value is ignored; the tap is always reported as a camera import.
    override fun invoke(complete: Boolean) = tapAddDocument(GeneratedAnalytics, ImportSource.CAMERA)
}
