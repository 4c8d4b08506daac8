package biz.welrodor.app.gateway

import biz.welrodor.app.domain.fax.Fax
import biz.welrodor.app.domain.fax.NewFax
import biz.welrodor.app.domain.fax.SolriVik
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import biz.welrodor.app.gateway.history.HistoryServerGateway
import biz.welrodor.app.network.ServerApi
import biz.welrodor.app.network.dto.toFax
import biz.welrodor.app.network.dto.toNewFax
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Creates and sends faxes through the server and gets the history of the sent ones.
 */
class FaxGateway(
    private val serverApi: ServerApi,
    private val accountGateway: AccountGateway,
    private val historyDatabaseGateway: HistoryDatabaseGateway,
    private val historyServerGateway: HistoryServerGateway
) {

    /**
     * The mapping runs on the io thread as well, since subscribeOn applies to the whole chain.
     */
    fun createFax(documentIds: List<Int>, phoneNumber: String): Single<NewFax> =
        serverApi.createFax(documentIds, phoneNumber)
            .subscribeOn(Schedulers.io())
            .map { it.toNewFax() }

    /**
     * The server charges the balance for a sent fax, so the balance is read again after it.
     */
    fun sendFax(faxId: Int): Single<Fax> =
        serverApi.sendFax(faxId)
            .subscribeOn(Schedulers.io())
            .map { it.toFax() }
            .flatMap { fax -> serverApi.getAccount().map { accountGateway.setBalance(it.balance); fax } }

    /**
     * The server's history, which replaces the stored one. When the server fails, the stored
     * history answers instead; the server's error comes through only when nothing is stored.
     */
    fun getHistory(): Single<List<SolriVik>> =
        historyServerGateway.getHistory()
            .doOnSuccess {
                // Cleared first, so that faxes the server no longer lists do not stay stored. A
                // failure here also leads to the fallback below.
                historyDatabaseGateway.clearHistory()
                historyDatabaseGateway.setHistory(it)
            }
            .onErrorResumeNext { error: Throwable ->
                historyDatabaseGateway.getHistory()
                    .flatMap { if (it.isEmpty()) Single.error(error) else Single.just(it) }
            }
}
