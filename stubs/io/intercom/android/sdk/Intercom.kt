// Stand-in for the Intercom support-chat SDK (its served AARs need resources that Debian's aapt
// can't link): a plain in-memory messenger with the members the app calls.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

/**
 * Keeps everything in memory: displayMessenger shows no screen and only counts the call and zeroes
 * the unread count, unlike the Intercom SDK, which opens its messenger.
 */
class Intercom private constructor(val application: Application, val apiKey: String, val appId: String) {

    private val listeners = mutableListOf<UnreadConversationCountListener>()

    var userId: String? = null
        private set

    var messengerDisplays = 0
        private set

    var unreadConversationCount = 0
        private set

    fun registerIdentifiedUser(registration: Registration) {
        userId = registration.userId
    }

    fun displayMessenger() {
        messengerDisplays++
        unreadConversationCount = 0
    }

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        listeners += listener
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        listeners -= listener
    }

    internal fun conversationUpdated() {
        unreadConversationCount++
        listeners.toList().forEach { it.onCountUpdate(unreadConversationCount) }
    }

    companion object {
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom(application, apiKey, appId)
        }

        @JvmStatic
        fun client(): Intercom = checkNotNull(client) { "Intercom.initialize was not called" }
    }
}
