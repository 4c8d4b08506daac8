/*
 * Reads and changes the account through ServerApi, starting each request on the RxJava io
 * scheduler. Only the balance read goes through getAccount, which maps the DTO to a domain Account
 * and delivers on the Android main thread. The Completable methods leave the delivery thread to
 * whoever subscribes.
 */
package biz.welrodor.app.gateway.account

import biz.welrodor.app.domain.account.Account
import biz.welrodor.app.network.ServerApi
import biz.welrodor.app.network.dto.toAccount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of [AccountGateway] which communicates with the server to
 * get account information.
 */

class AccountServerGateway(
  private val serverApi: ServerApi
) : AccountGateway {
  /**
   * Has no effect, so a caller's value is dropped and getBalance keeps returning only what the
   * server holds.
   */
  override fun setBalance(balance: Int) {}

  override fun getBalance(): Observable<Int> = getAccount()
    .map { it.balance }
    .toObservable()

  private fun getAccount(): Single<Account> = serverApi.getAccount()
    .subscribeOn(Schedulers.io())
    .map { it.toAccount() }
    .observeOn(AndroidSchedulers.mainThread())

  /**
   * Fetches the account only to discard it, so the Completable completes when that request
   * succeeds and errors when it fails.
   */
  override fun registerUser(): Completable = serverApi.getAccount()
    .subscribeOn(Schedulers.io())
    .toCompletable()

  override fun deleteUser(accountId: String): Completable = serverApi.deleteAccount(accountId)
    .subscribeOn(Schedulers.io())

  override fun sendAccountHistory(email: String): Completable = serverApi.sendAccountHistory(email)
    .subscribeOn(Schedulers.io())
}
