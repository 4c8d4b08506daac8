/*
 * Base for gateways that hold the device's account identity and describe the device. Account info
 * is stored as JSON in SharedPreferences through a Moshi adapter and published through a
 * BehaviorRelay, which replays the latest value to each new subscriber. Construction calls the
 * subclass's initAccountInfo and then snapshots OS, device and app version data into
 * deviceProperties. setCachedAccountInfo writes and then emits, whereas createAccountInfo only
 * writes; deleteAccountInfo clears the stored JSON before running the subclass's cleanup.
 */
package biz.welrodor.app.gateway.device

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import biz.welrodor.app.domain.account.AccountInfo
import biz.welrodor.app.domain.device.Properties
import biz.welrodor.app.utils.TimeUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

abstract class DeviceGateway(
    protected val context: Context,
    protected val sharedPreferences: SharedPreferences,
    moshi: Moshi
) {

    protected val accountInfoRelay: BehaviorRelay<AccountInfo> = BehaviorRelay.create()
    private val accountInfoAdapter: JsonAdapter<AccountInfo> = moshi.adapter(AccountInfo::class.java)

    val deviceProperties: Properties

    /**
     * hide() exposes only an Observable, so callers cannot push values into the relay.
     */
    fun getAccountInfo(): Observable<AccountInfo> = accountInfoRelay.hide()

    /**
     * Parsed from SharedPreferences on each access; null when nothing is stored or the adapter
     * yields null.
     */
    val cachedAccountInfo: AccountInfo?
        get() {
            var accountInfo: AccountInfo? = null

            val accountInfoJson = sharedPreferences.getString(KEY_ACCOUNT_INFO, null)

            if (accountInfoJson != null) {
                accountInfo = accountInfoAdapter.fromJson(accountInfoJson)
            }

            return accountInfo
        }

    private val secondsFromGMT: Int
        get() = TimeUtils.getActualUserTimeInSeconds()

    /**
     * Throws if the package is not found, and the !! throws if versionName is null.
     */
    private val appVersionName: String
        @Throws(PackageManager.NameNotFoundException::class)
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!

    private val appVersionCode: Int
        @Throws(PackageManager.NameNotFoundException::class)
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    private val storage: String
        get() = RELEASE_STORAGE


    /**
     * The relay and the adapter are declared above this block, so they exist when initAccountInfo
     * runs; an overriding subclass runs here before its own property initialisers.
     */
    init {
        initAccountInfo()

        val osVersion = Build.VERSION.RELEASE
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL


        // Computed once, so the GMT offset and the version values reflect construction time.
        this.deviceProperties = Properties(APP_TYPE, storage, OS_TYPE,
                osVersion, deviceManufacturer, deviceModel,
                secondsFromGMT, appVersionName, appVersionCode)
    }

    private fun createAccountId(): String {
        return "" + UUID.randomUUID().toString()
    }

    private fun createPublicId(): String {
        return UUID.randomUUID().toString()
    }

    abstract fun initAccountInfo()

    protected abstract fun deleteAccountInfoInternal(): Completable

    /**
     * Subscription starts on the main thread, but the key removal and the subclass Completable
     * both run on the io scheduler, with the removal first.
     */
    fun deleteAccountInfo(): Completable {
        return Completable.complete()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .doOnComplete { sharedPreferences.edit().remove(KEY_ACCOUNT_INFO).apply() }
                .andThen(deleteAccountInfoInternal())
    }

    /**
     * A new account is unregistered. apply() updates the in-memory preferences at once, so
     * cachedAccountInfo sees the new account immediately, but nothing is emitted to the relay.
     */
    protected fun createAccountInfo(): AccountInfo {
        val newAccountInfo = AccountInfo(createAccountId(), createPublicId(), false)
        val newAccountInfoJson = accountInfoAdapter.toJson(newAccountInfo)
        sharedPreferences.edit()
                .putString(KEY_ACCOUNT_INFO, newAccountInfoJson)
                .apply()
        return newAccountInfo
    }

    protected fun setCachedAccountInfo(accountInfo: AccountInfo) {
        val accountInfoJson = accountInfoAdapter.toJson(accountInfo)

        sharedPreferences.edit()
                .putString(KEY_ACCOUNT_INFO, accountInfoJson)
                .apply()

        accountInfoRelay.accept(accountInfo)
    }

    val isAppsFirstLaunch: Boolean
        get() = !sharedPreferences.getBoolean(KEY_APP_HAS_BEEN_LAUNCHED_BEFORE, false)

    fun setAppHasBeenLaunched() {
        sharedPreferences.edit()
                .putBoolean(KEY_APP_HAS_BEEN_LAUNCHED_BEFORE, true)
                .apply()
    }

    /**
     * Does nothing when no account is stored; otherwise stores and emits a copy with isRegistered
     * set.
     */
    fun confirmAccount() {
        cachedAccountInfo?.let {
            setCachedAccountInfo(it.copy(isRegistered = true))
        }
    }

    companion object {

        private const val APP_TYPE = "fax"
        private const val OS_TYPE = "android"

        /**
         * These keys name persisted entries, so renaming one leaves the stored data unreachable.
         */
        private const val KEY_ACCOUNT_INFO = "key_account_info"

        private const val KEY_APP_HAS_BEEN_LAUNCHED_BEFORE = "key_app_has_been_launched_before"

        private const val DEBUG_STORAGE = "debug"
        private const val RELEASE_STORAGE = "firebase"
    }
}
