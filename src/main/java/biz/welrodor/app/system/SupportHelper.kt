/*
 * Routes support traffic to Intercom. It detects Intercom push payloads and delivers them through
 * the injected push client, recognizes intents whose data starts with the Intercom prefix, and
 * opens the messenger. On startup it shows the messenger at once if conversations are unread.
 * Otherwise it registers a listener that opens the messenger on the first positive count and then
 * unregisters itself.
 */
package biz.welrodor.app.system

import android.app.Application
import android.content.Intent

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.push.IntercomPushClient

class SupportHelper constructor(private val intercomPushClient: IntercomPushClient) {

    companion object {
        private const val INTERCOM_DATA_PREFIX = "intercom_sdk"
    }
    
    // Opens the messenger once an unread conversation arrives, then stops listening
    private val unreadConversationCountListener = object : UnreadConversationCountListener {
        override fun onCountUpdate(unreadMessagesCount: Int) {
            if (unreadMessagesCount > 0) {
                Intercom.client().displayMessenger()
                Intercom.client().removeUnreadConversationCountListener(this)
            }
        }
    }

    fun canHandleMessage(message: Map<String, String>): Boolean {
        return intercomPushClient.isIntercomPush(message)
    }

    fun handlePushMessage(application: Application, message: Map<String, String>) {
        intercomPushClient.handlePush(application, message)
    }

    /**
     * Returns false for a null intent or one without data. Only the string form of the data Uri is
     * compared against the prefix.
     */
    fun isSupportIntent(intent: Intent?): Boolean =
        intent?.data?.let { data ->
            data.toString().startsWith(INTERCOM_DATA_PREFIX)
        } ?: false

    fun openSupportScreen() {
        Intercom.client().displayMessenger()
    }

    fun openSupportScreenOnStartup() {
        when(Intercom.client().unreadConversationCount > 0) {
            true -> Intercom.client().displayMessenger()
            false -> { Intercom.client()
                .addUnreadConversationCountListener(unreadConversationCountListener) }
        }
    }

}
