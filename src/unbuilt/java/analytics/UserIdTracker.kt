/*
 * Sets both the Firebase Analytics user ID and the "UserId" user property to the same publicId
 * value.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogHolder
import tracking.UserIdLayer

class UserIdTracker(
    private val firebase: FirebaseAnalytics,
) : UserIdLayer {

    override fun setUserIdentity(context: Context, userId: String, publicId: String) {
        AppLogHolder.logger()

        firebase.setUserId(publicId)
        firebase.setUserProperty("UserId", publicId)
    }
}
