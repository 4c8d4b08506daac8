/*
 * Maps a balance to the service's balance relay, exposed through hide() so subscribers can only
 * observe it.
 */
package account

import io.reactivex.Observable

/** Возвращает relay баланса как Observable. */
private class HideBalanceRelay(private val service: BalanceServiceImpl): (Int) -> Observable<Int> {

    override fun invoke(balance: Int): Observable<Int> =
        service.balanceRelay.hide()
}
