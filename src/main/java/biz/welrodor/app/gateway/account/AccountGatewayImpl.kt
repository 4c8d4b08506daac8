/*
 * Puts the server and local database balance sources behind one in-memory BehaviorRelay that later
 * calls and subscribers share. The first getBalance call loads from the server when online,
 * otherwise from the database; later calls and setBalance go through the relay.
 */
package biz.welrodor.app.gateway.account

import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.system.NetworkHelper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AccountGatewayImpl(
    private val networkHelper: NetworkHelper,
    private val accountDatabaseGateway: AccountDatabaseGateway,
    private val accountServerGateway: AccountServerGateway,
    private val deviceGateway: DeviceGateway
) : AccountGateway {

    /**
     * Holds the last known balance; hasValue decides whether getBalance loads from a source.
     */
    private val balance: BehaviorRelay<Int> = BehaviorRelay.create()

    override fun getBalance(): Observable<Int> {
        // Checked when getBalance is called, so two calls made before the first value arrives both
        // load from a source; any load error becomes 0, which is cached like a real value.
        return if (!balance.hasValue()) {
            if (networkHelper.isNetworkAvailable()) {
                // Each server value is also stored locally and marks the account confirmed.
                accountServerGateway.getBalance()
                    .observeOn(Schedulers.io())
                    .doOnNext { accountDatabaseGateway.setBalance(it); deviceGateway.confirmAccount() }
            } else {
                accountDatabaseGateway.getBalance()
            }.onErrorReturn { DEFAULT_BALANCE }
                .doOnNext { balance.accept(it) }
                .flatMap { balance.hide() }
        } else {
            balance.hide()
        }
    }

    override fun setBalance(balance: Int) {
        accountDatabaseGateway.setBalance(balance)
        // Pushing to the relay after the local write lets current getBalance subscribers see the
        // new value.
        this.balance.accept(balance)
    }

    override fun registerUser(): Completable {
        val accountInfo = deviceGateway.cachedAccountInfo
        return if (accountInfo?.isRegistered == true) {
            Completable.complete()
        } else {
            accountServerGateway.registerUser().doOnComplete { deviceGateway.confirmAccount() }
        }
    }

    override fun deleteUser(accountId: String): Completable {
        // The local delete runs only if the server delete completes; a server error skips it.
        return accountServerGateway.deleteUser(accountId)
            .andThen(accountDatabaseGateway.deleteUser(accountId))
    }

    override fun sendAccountHistory(email: String): Completable {
        return accountServerGateway.sendAccountHistory(email)
    }

    companion object {
        private const val DEFAULT_BALANCE = 0
    }

}
