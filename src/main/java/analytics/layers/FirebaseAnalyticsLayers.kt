package analytics.layers

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import trackingevents.NewFaxEvents

/**
 * The analytics layers, sent to Firebase Analytics.
 */
class FirebaseAnalyticsLayers(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsDocumentsLayer, NewFaxEvents {

    override fun trackDocumentsDeleted() = firebaseAnalytics.logEvent("Documents_deleted", null)

    override fun tapCoverPageSettings() = firebaseAnalytics.logEvent("Tap_cover_page_settings", null)

    override fun tapOpenPreview(pagesCount: Int) =
        firebaseAnalytics.logEvent("Tap_show_preview", Bundle().apply { putInt("pages_count", pagesCount) })
}
