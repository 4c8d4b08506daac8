/*
 * Routes incoming push data either to the support system or into a system notification.
 * onMessageReceived first asks the support helper whether it recognises the data. If it does not,
 * the service reads the text under the alert key, makes sure the notification channel exists on
 * Android O and later, and posts a notification that opens the intent built by
 * NotificationsHelper. The notification manager is fetched in that branch before setupChannel
 * runs, and setupChannel depends on it.
 */
package biz.welrodor.app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.app.NotificationCompat
import biz.welrodor.app.R
import biz.welrodor.app.extension.color
import biz.welrodor.app.system_helpers.NotificationsHelper
import biz.welrodor.app.system.SupportHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import java.util.Random

class TheFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val FIREBASE_MESSAGE_KEY = "alert"

        private const val REQUEST_CODE = 0
        private const val CHANNEL_ID = "biz.welrodor.app.notification_channel"
    }

    private val supportHelper by inject<SupportHelper>()
    /**
     * This is set only on the notification branch of onMessageReceived. If it is still null,
     * setupChannel and notify do nothing.
     */
    private var notificationManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        if (supportHelper.canHandleMessage(data)) {
            supportHelper.handlePushMessage(application, data)
        } else {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A message without an alert value is dropped silently, after the manager has already
            // been fetched.
            val messageBody = data[FIREBASE_MESSAGE_KEY] ?: return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This runs for every message. Creating a channel again with the same ID does not
                // add a second channel.
                setupChannel()
            }
            val notificationId = getNotificationId()
            val intent = NotificationsHelper.getIntent(this)
            // All notifications use the fixed request code with FLAG_UPDATE_CURRENT. When
            // NotificationsHelper returns equal intents, they share one PendingIntent, and its
            // extras are replaced by the newest intent.
            val pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_description_white_24dp)
                .setColor(resources.color(R.color.notification_color))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            notificationManager?.notify(notificationId, notificationBuilder.build())
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupChannel() {
        val name = getString(R.string.notifications_channel_name)
        val description = getString(R.string.notifications_channel_description)

        val notificationChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.description = description
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.enableVibration(true)
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    private fun getNotificationId(): Int {
        // The ID is a random value from 0 up to Int.MAX_VALUE minus one. Each message therefore
        // usually gets its own notification instead of replacing the previous one.
        return Random().nextInt(Int.MAX_VALUE)
    }
}
