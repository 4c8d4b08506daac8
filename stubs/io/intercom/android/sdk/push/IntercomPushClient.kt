// Stand-in for the Intercom SDK's push client (see ../Intercom.kt): a support push is one whose
// keys carry the intercom_ prefix, and handling it counts a new unread conversation.
package io.intercom.android.sdk.push

import android.app.Application
import io.intercom.android.sdk.Intercom

class IntercomPushClient {

    var pushToken: String? = null
        private set

    fun isIntercomPush(message: Map<String, String>) = message.keys.any { it.startsWith(PREFIX) }

    fun handlePush(application: Application, message: Map<String, String>) {
        if (isIntercomPush(message)) Intercom.client().conversationUpdated()
    }

    /**
     * Only stores the token; the SDK sends it to Intercom.
     */
    fun sendTokenToIntercom(application: Application, token: String) {
        pushToken = token
    }

    private companion object {
        const val PREFIX = "intercom_"
    }
}
