package biz.welrodor.app.gateway

import biz.welrodor.app.domain.fax.Fax
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import biz.welrodor.app.gateway.history.HistoryServerGateway
import biz.welrodor.app.network.ServerApi
import biz.welrodor.app.network.dto.toFax
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Sends faxes through the server.
 */
class FaxGateway(
    private val serverApi: ServerApi,
    private val accountGateway: AccountGateway,
    private val historyDatabaseGateway: HistoryDatabaseGateway,
    private val historyServerGateway: HistoryServerGateway
) {

    /**
     * The server charges the balance for a sent fax, so the balance is read again after it.
     */
    fun sendFax(faxId: Int): Single<Fax> =
        serverApi.sendFax(faxId)
            .subscribeOn(Schedulers.io())
            .map { it.toFax() }
            .flatMap { fax -> serverApi.getAccount().map { accountGateway.setBalance(it.balance); fax } }

}
