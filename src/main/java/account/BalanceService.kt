package account

import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.account.AccountServerGateway
import io.reactivex.Observable
import timber.log.Timber

/**
 * The account balance: the known value and its changes, and a refresh from the server after a
 * purchase.
 */
class BalanceService(
    private val accountGateway: AccountGateway,
    private val accountServerGateway: AccountServerGateway
) {

    /**
     * Reads the local gateway only; refreshBalance is what brings the server's value into it.
     */
    fun balanceObservable(): Observable<Int> = accountGateway.getBalance()

    /**
     * A failed request is only logged and leaves the stored balance as it was.
     */
    fun refreshBalance() {
        accountServerGateway.getBalance()
            .subscribe({ accountGateway.setBalance(it) }, { Timber.e(it) })
    }
}
