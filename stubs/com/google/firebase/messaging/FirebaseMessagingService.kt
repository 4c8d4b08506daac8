// Stand-in for Firebase Cloud Messaging's service (firebase-messaging is not served): a started
// service that turns each delivered message intent into a RemoteMessage for onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_MESSAGING_EVENT) {
            // Called on the main thread, unlike FCM's background thread.
            onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
