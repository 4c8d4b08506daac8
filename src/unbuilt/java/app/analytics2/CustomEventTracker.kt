/*
 * Builds a one-entry JSONObject whose key is the caller's name and whose value is the id, then
 * passes it to n.
 */
package app.analytics2

import f5.g_2
import org.json.JSONObject
import tracking.CustomEvents

class CustomEventTracker(private val amplitude: g_2) : CustomEvents {
    fun trackCustomEvent(name: String, id: String) {
        val eventParams = JSONObject(mapOf(name to id))
        amplitude.n(eventParams)
    }
}
