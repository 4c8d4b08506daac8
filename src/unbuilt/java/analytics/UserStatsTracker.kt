/*
 * Stores two counts as Firebase user properties, "sent_faxes" and "added_documents", each written
 * as its decimal string.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.StatsLayer

class UserStatsTracker(
    private val firebase: FirebaseAnalytics,
) : StatsLayer {
    override fun setLanreRo(count: Int) {
        firebase.setUserProperty("sent_faxes", count.toString())
    }

    override fun setAddedDocuments(count: Int) {
        firebase.setUserProperty("added_documents", count.toString())
    }
}
