package biz.welrodor.app.interactors.account

import biz.welrodor.app.gateway.account.AccountGateway
import io.reactivex.Observable

/**
 * Makes sure the account exists on the server, so that a purchase can be credited to it.
 */
class AccountInfoInteractor(private val accountGateway: AccountGateway) {

    /**
     * Emits a single Unit after registration completes; a registration error ends it instead.
     */
    fun createAccountIdsIfNeeded(): Observable<Unit> = accountGateway.registerUser().andThen(Observable.just(Unit))
}
