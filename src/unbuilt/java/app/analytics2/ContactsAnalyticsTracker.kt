/*
 * Sends three contacts events through g, each with a fixed event name. Only the access result
 * carries properties, an is_granted boolean kept as a JSON boolean rather than a string; the other
 * two pass null.
 */
package app.analytics2

import f5.g_2
import org.json.JSONObject
import tracking.ContactsEvents

class ContactsAnalyticsTracker(private val amplitude: g_2) : ContactsEvents {
    override fun onContactsAccessDialogShown() {
        amplitude.g("Contacts access dialog shown", null)
    }

    override fun onContactsTapped() {
        amplitude.g("Tap contacts", null)
    }

    override fun onContactsAccessResult(isGranted: Boolean) {
        val eventParams = JSONObject(mapOf("is_granted" to isGranted))
        amplitude.g("Contacts access granted", eventParams)
    }
}
