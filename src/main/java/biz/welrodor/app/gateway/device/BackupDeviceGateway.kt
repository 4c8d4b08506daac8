/*
 * Creates or restores the device's account info and records in SharedPreferences whether Android's
 * BackupManager has been told about it. At startup a cached account is reused, and a backup is
 * requested only if the flag is unset; otherwise a fresh account is created, stored and backed up.
 * Deleting the account resets the flag and requests another backup.
 */
package biz.welrodor.app.gateway.device

import android.app.backup.BackupManager
import android.content.Context
import android.content.SharedPreferences
import biz.welrodor.app.domain.account.AccountInfo
import com.squareup.moshi.Moshi
import io.reactivex.Completable

class BackupDeviceGateway(
    context: Context,
    sharedPreferences: SharedPreferences,
    moshi: Moshi
) : DeviceGateway(context, sharedPreferences, moshi) {
    /**
     * Runs from the base class constructor, so it may rely only on state that the base class has
     * already initialised.
     */
    override fun initAccountInfo() {
        val accountInfo: AccountInfo
        val cachedAccountInfo = cachedAccountInfo

        if (cachedAccountInfo != null) {
            accountInfo = cachedAccountInfo

            if (!hasBackup())
                createBackup()
        } else {
            accountInfo = createAccountInfo()

            setCachedAccountInfo(accountInfo)
            createBackup()
        }
        accountInfoRelay.accept(accountInfo)
    }

    /**
     * The work runs only on subscription, after the base class has removed the stored account
     * JSON.
     */
    override fun deleteAccountInfoInternal(): Completable {
        return Completable.complete()
            .doOnComplete {
                sharedPreferences.edit()
                    .putBoolean(KEY_HAS_BACKUP, DEFAULT_HAS_BACKUP)
                    .apply()
                BackupManager.dataChanged(context.packageName)
            }
    }

    private fun hasBackup(): Boolean {
        return sharedPreferences.getBoolean(KEY_HAS_BACKUP, DEFAULT_HAS_BACKUP)
    }

    private fun createBackup() {
        // Requests a backup pass first, then records the flag, so that a later initAccountInfo
        // does not request it again.
        BackupManager.dataChanged(context.packageName)
        sharedPreferences.edit()
            .putBoolean(KEY_HAS_BACKUP, true)
            .apply()
    }

    companion object {
        private const val DEFAULT_HAS_BACKUP = false

        private const val KEY_HAS_BACKUP = "key_has_backup"
    }
}
