/*
 * Keeps non-positive balances and asks the server again otherwise.
 */
package account

import io.reactivex.Single

private class PositiveBalanceMapper(private val service: BalanceServiceImpl): (Int) -> Single<Int> {

    /**
     * For example, 0 or -3 pass through unchanged, while 5 triggers getBalanceFromServer().
     */
    override fun invoke(balance: Int): Single<Int> =
        if (balance <= 0) Single.just(balance) else service.getBalanceFromServer()
}
