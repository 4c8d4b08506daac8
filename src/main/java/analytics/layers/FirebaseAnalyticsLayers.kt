package analytics.layers

import analytics.parameters.SendingError
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import trackingevents.NewFaxEvents

/**
 * The analytics layers, sent to Firebase Analytics.
 */
class FirebaseAnalyticsLayers(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsDocumentsLayer, NewFaxEvents, SendingAnalytics {

    override fun trackDocumentsDeleted() = firebaseAnalytics.logEvent("Documents_deleted", null)

    override fun tapCoverPageSettings() = firebaseAnalytics.logEvent("Tap_cover_page_settings", null)

    override fun tapOpenPreview(pagesCount: Int) =
        firebaseAnalytics.logEvent("Tap_show_preview", Bundle().apply { putInt("pages_count", pagesCount) })

    override fun cancelClicked() = firebaseAnalytics.logEvent("Tap_cancel_sending", null)

    override fun sendingError(error: SendingError) =
        firebaseAnalytics.logEvent("Sending_error", Bundle().apply { putString("step", error.name.lowercase()) })
}
