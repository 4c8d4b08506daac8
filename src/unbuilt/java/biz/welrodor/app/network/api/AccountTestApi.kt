/*
 * AccountApi implementation that does no network work and ignores every argument. createAccount
 * completes empty. getAccount returns an AccountResponse built with 0. The push token, delete and
 * history calls each return a newly constructed response from its no-argument constructor.
 */
package biz.welrodor.app.network.api

import biz.welrodor.app.network.dto.AccountRequest
import biz.welrodor.app.network.dto.AccountResponse
import biz.welrodor.app.network.dto.DeleteAccountResponse
import biz.welrodor.app.network.dto.PushTokenResponse
import biz.welrodor.app.network.dto.SendAccountHistoryResponse
import io.reactivex.Maybe
import io.reactivex.Single

class AccountTestApi : AccountApi {

    override fun createAccount(accountRequest: AccountRequest): Maybe<Void> {
        // Completes without emitting, so subscribers receive onComplete and never onSuccess.
        return Maybe.empty()
    }

    override fun setPushToken(token: String, tokenType: String): Single<PushTokenResponse> {
        return Single.just(PushTokenResponse())
    }

    override fun deleteAccount(accountId: String): Single<DeleteAccountResponse> {
        return Single.just(DeleteAccountResponse())
    }

    override fun getAccount(): Single<AccountResponse> {
        return Single.just(AccountResponse(0))
    }

    override fun sendAccountHistory(email: String): Single<SendAccountHistoryResponse> {
        return Single.just(SendAccountHistoryResponse())
    }

}
