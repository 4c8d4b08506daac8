/*
 * Builds account info locally, caches it and publishes it to accountInfoRelay, in place of
 * DeviceGateway's account setup; deleting account info does no work and reports success at once.
 */
package biz.welrodor.app.gateway.device

import android.content.Context
import android.content.SharedPreferences

import biz.welrodor.app.domain.account.AccountInfo

import com.squareup.moshi.Moshi

import io.reactivex.Completable

class DeviceTestGateway(
    context: Context,
    sharedPreferences: SharedPreferences,
    moshi: Moshi
) : DeviceGateway(context, sharedPreferences, moshi) {

    override fun initAccountInfo() {
        val accountInfo: AccountInfo = createAccountInfo()
        setCachedAccountInfo(accountInfo)
        accountInfoRelay.accept(accountInfo)
    }

    override fun deleteAccountInfoInternal(): Completable = Completable.complete()
}
