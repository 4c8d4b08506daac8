/*
 * Declares balance reading and writing plus the account's registration, deletion and
 * history-by-email operations.
 */
package biz.welrodor.app.gateway.account

import io.reactivex.Completable
import io.reactivex.Observable

interface AccountGateway {

    fun getBalance(): Observable<Int>

    fun setBalance(balance: Int)

    fun registerUser(): Completable

    fun deleteUser(accountId: String): Completable

    fun sendAccountHistory(email: String): Completable

}
