/*
 * Reports a change in advertising-ID access as a one-entry JSONObject passed to n, with the flag
 * stored as the string "true" or "false".
 */
package app.analytics2

import f5.g_2
import org.json.JSONObject
import tracking.AdvertisingIdEvents

class AdvertisingIdTracker(private val amplitude: g_2) : AdvertisingIdEvents {
    override fun onAdvertisingIdAccessChanged(isAccessGranted: Boolean) {
        val eventParams = JSONObject(mapOf("advertising_id_access_granted" to isAccessGranted.toString()))
        amplitude.n(eventParams)
    }
}
