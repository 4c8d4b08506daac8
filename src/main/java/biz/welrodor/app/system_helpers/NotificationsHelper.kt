/*
 * Builds intents that open MainActivity with one fixed action and later recognizes them by that
 * action alone, so any intent carrying the same action string counts as a notification intent.
 */
package biz.welrodor.app.system_helpers

import android.content.Context
import android.content.Intent
import biz.welrodor.app.ui.main.MainActivity

/**
 * Helper that creates and recognizes intents opened from system notifications.
 */
class NotificationsHelper {

    fun isNotificationIntent(intent: Intent) = intent.action == ACTION_HISTORY

    companion object {

        private const val ACTION_HISTORY = "biz.welrodor.app.action.history"

        fun getIntent(context: Context) = Intent(context, MainActivity::class.java).apply {
            action = ACTION_HISTORY
        }
    }
}
