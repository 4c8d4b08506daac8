/*
 * Keeps the account balance in a local DAO, keyed by the accountId taken from DeviceGateway's
 * account info.
 */
package biz.welrodor.app.gateway.account

import biz.welrodor.app.database.Balance
import biz.welrodor.app.database.BalanceDao
import biz.welrodor.app.gateway.device.DeviceGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AccountDatabaseGateway(
    private val deviceGateway: DeviceGateway,
    private val balanceDao: BalanceDao
) : AccountGateway {

    /**
     * Each account-info emission is mapped to its accountId and looked up on the io scheduler; a
     * failed lookup ends the stream with an error.
     */
    override fun getBalance(): Observable<Int> = deviceGateway.getAccountInfo()
        .observeOn(Schedulers.io())
        .map { it.accountId }
        .flatMapSingle(balanceDao::getBalance)
        .map { it.value }

    /**
     * Fire-and-forget: only the first account-info emission is used, and the insert runs on the io
     * scheduler after this method returns.
     */
    override fun setBalance(balance: Int) {
        deviceGateway.getAccountInfo()
            .map { it.accountId }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .take(1)
            .subscribe { balanceDao.insert(Balance(it, balance)) }
    }

    override fun registerUser(): Completable {
        throw IllegalStateException("Method not supported")
    }

    /**
     * The delete runs when the Completable is subscribed, on the subscribing thread, not when this
     * method is called.
     */
    override fun deleteUser(accountId: String): Completable {
        return Completable.complete().doOnComplete { balanceDao.delete(accountId) }
    }

    override fun sendAccountHistory(email: String): Completable {
        throw IllegalStateException("Method not supported")
    }

}
