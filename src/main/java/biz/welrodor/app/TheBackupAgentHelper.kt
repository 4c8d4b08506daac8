/*
 * Backs up the default_prefs shared preferences file through Android's backup service, registering
 * a single helper when the agent is created.
 */
package biz.welrodor.app

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupHelper
import android.app.backup.SharedPreferencesBackupHelper

class TheBackupAgentHelper : BackupAgentHelper() {

    companion object {
        private const val PREFS_BACKUP_KEY = "prefs_backup_key"
    }

    override fun onCreate() {
        val helper: BackupHelper = SharedPreferencesBackupHelper(this, "default_prefs")
        addHelper(PREFS_BACKUP_KEY, helper)
    }
}
