package biz.welrodor.app.gateway

import biz.welrodor.app.domain.fax.Fax
import biz.welrodor.app.domain.fax.NewFax
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import biz.welrodor.app.gateway.history.HistoryServerGateway
import biz.welrodor.app.network.ServerApi
import biz.welrodor.app.network.dto.toFax
import biz.welrodor.app.network.dto.toNewFax
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Creates and sends faxes through the server.
 */
class FaxGateway(
    private val serverApi: ServerApi,
    private val accountGateway: AccountGateway,
    private val historyDatabaseGateway: HistoryDatabaseGateway,
    private val historyServerGateway: HistoryServerGateway
) {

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

}
