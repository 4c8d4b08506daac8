/*
 * Stores whether ad ID access was granted as a Firebase user property, written as the text "true"
 * or "false".
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AdIdLayer

class AdIdTracker(
    private val firebase: FirebaseAnalytics
) : AdIdLayer {
    override fun setAdIdAccessGranted(granted: Boolean) {
        firebase.setUserProperty("ad_id_access_granted", granted.toString())
    }
}
