package app.analytics2

import D6.q1_2
import android.content.Context
import f5.g_2
import tracking.UserIdentityEvents

/**
 * Works inside a scope on the amplitude object. When a("setUserId()") returns true, a q1_2 built
 * from amplitude (twice) and publicId is passed to k.
 */
class UserIdentityTracker(private val amplitude: g_2) : UserIdentityEvents {
    override fun identifyUser(context: Context, userId: String, publicId: String) {
        with(amplitude) {
            if (a("setUserId()")) {
                val userId =
                    publicId
                k(q1_2(amplitude, amplitude, userId))
            }
        }
    }
}
