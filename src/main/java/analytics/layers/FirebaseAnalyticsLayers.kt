package analytics.layers

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics layers, sent to Firebase Analytics.
 */
class FirebaseAnalyticsLayers(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsDocumentsLayer {

    override fun trackDocumentsDeleted() = firebaseAnalytics.logEvent("Documents_deleted", null)
}
