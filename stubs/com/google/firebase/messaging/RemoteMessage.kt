// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served): the
// message's data pairs, read from the extras of the intent that delivered it.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    /**
     * Keeps every string extra, while FCM drops its reserved keys.
     */
    val data: Map<String, String> = bundle.keySet()
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()
}
