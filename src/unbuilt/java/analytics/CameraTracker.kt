/*
 * Stores whether camera access was granted as a Firebase user property, written as the text "true"
 * or "false".
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.CameraLayer

class CameraTracker(
    private val firebase: FirebaseAnalytics
) : CameraLayer {
    override fun setCameraAccessGranted(granted: Boolean) {
        firebase.setUserProperty("camera_access_granted", granted.toString())
    }
}
