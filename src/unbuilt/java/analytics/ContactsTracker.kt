/*
 * Sends three contacts permission events to Firebase Analytics: the dialog being shown, a contacts
 * tap and the grant result. Each method calls AppLogHolder.logger() before it logs the event.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogHolder
import tracking.ContactsLayer
import util.FaxResultUtils

class ContactsTracker(private val firebase: FirebaseAnalytics) : ContactsLayer {

    override fun logContactsAccessDialogShown() {
        // The bundle stays empty, so only the event name is recorded.
        val bundle = Bundle()
        AppLogHolder.logger()
        firebase.logEvent("Contacts_access_dialog_shown", bundle)
    }

    override fun logTapContacts() {
        val bundle = Bundle()
        AppLogHolder.logger()
        firebase.logEvent("Tap_contacts", bundle)
    }

    override fun logContactsAccessGranted(granted: Boolean) {
        AppLogHolder.logger()
        // The grant result goes in as the string "true" or "false", not as a Boolean.
        firebase.logEvent(
            "Contacts_access_granted",
            FaxResultUtils.bundleOf("is_granted" to granted.toString())
        )
    }
}
