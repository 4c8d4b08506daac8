/*
 * Serves the account balance as an Observable. The first call loads it from the server, falls back
 * to the local database and stores the result. It then hands subscribers a shared relay that later
 * calls reuse, and createAccount pushes 0 into the same relay. Database and network work runs on
 * the io scheduler, with results delivered on the Android main thread.
 */
package account

import biz.welrodor.app.dao.BalanceDao
import biz.welrodor.app.entity.BalanceEntity
import biz.welrodor.app.network.api.AccountApi
import biz.welrodor.app.rx_utils.rxCall
import biz.welrodor.app.utils.coroutines.Dispatchers
import com.jakewharton.rxrelay2.BehaviorRelay
import schedulers.SchedulerProviderImpl
import utils.retryAndRecreateAccount

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class BalanceServiceImpl(
    private val balanceDao: BalanceDao,
    private val api: AccountApi,
    private val userIdsService: UserIdsService,
    private val schedulerProvider: SchedulerProviderImpl,
    private val dispatchers: Dispatchers
): BalanceService {
    /**
     * Holds the latest known balance and replays it to each new subscriber.
     */
    private val balanceRelay = BehaviorRelay.create<Int>()

    // Once a balance is known the relay serves it, otherwise it is loaded with the database as fallback
    override fun getActualBalance(): Observable<Int> = if (balanceRelay.hasValue()) {
        balanceRelay.hide()!!
    } else {
        // The first database read only gates the server call and its value is discarded. A server
        // error falls back to the stored value, which is then written back; with the server down
        // and no row, the result is 0. The stream then switches to the relay, so later relay
        // updates also reach this subscriber.
        val actualBalance = getBalanceFromDb()
            .flatMap { getBalanceFromServer() }
            .onErrorResumeNext { _: Throwable -> getBalanceFromDb() }
            .flatMap { balance -> insertBalance(balance).toSingleDefault(balance) }
            .onErrorResumeNext(getBalanceFromDb())
            .toObservable()
            .doOnNext { balanceRelay.accept(it) }
            .flatMap { balanceRelay.hide() }

        actualBalance!!
    }

    private fun getBalanceFromServer(): Single<Int> = rxCall(dispatchers) {
        api.getBalance()
    }
        .subscribeOn(schedulerProvider.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.balance }

    /**
     * On success the relay is set to 0, so balance subscribers see a zero balance for the new
     * account.
     */
    override fun createAccount(account: AnalyticsAccountInfo): Completable = rxCall(dispatchers) {
        api.createAccountRequest(account)
    }
        .ignoreElement()
        .retryAndRecreateAccount(::createAccount)
        .doOnComplete { balanceRelay.accept(0) }
        .subscribeOn(schedulerProvider.io())
        .observeOn(AndroidSchedulers.mainThread())

    private fun insertBalance(balance: Int): Completable = balanceDao.insert(
        BalanceEntity(userIdsService.getAccountInfo().accountId, balance)
    )
        .subscribeOn(schedulerProvider.io())
        .observeOn(AndroidSchedulers.mainThread())


    /**
     * A missing row yields 0 rather than an error.
     */
    private fun getBalanceFromDb(): Single<Int> = balanceDao.getBalance(userIdsService.getAccountInfo().accountId)
        .subscribeOn(schedulerProvider.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.balance }
        .toSingle(0)
}
