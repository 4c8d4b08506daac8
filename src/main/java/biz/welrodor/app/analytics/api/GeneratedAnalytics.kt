package biz.welrodor.app.analytics.api

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.java.KoinJavaComponent

/**
 * The analytics events of the new fax, sent to Firebase Analytics.
 */
object GeneratedAnalytics {

    /**
     * FirebaseAnalytics is looked up from Koin on every call, so Koin must be started first.
     */
    fun log(event: String, params: Bundle) =
        KoinJavaComponent.get<FirebaseAnalytics>(FirebaseAnalytics::class.java).logEvent(event, params)
}
