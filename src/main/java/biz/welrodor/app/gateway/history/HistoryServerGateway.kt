/*
 * Fetches fax history from the server on the io scheduler and maps each entry of the response's
 * faxes to a SolriVik; unlike the database read, errors reach the subscriber.
 */
package biz.welrodor.app.gateway.history

import biz.welrodor.app.domain.fax.SolriVik
import biz.welrodor.app.network.ServerApi
import biz.welrodor.app.network.dto.toSolriVik

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class HistoryServerGateway(
    private val api: ServerApi
) {

    fun getHistory(): Single<List<SolriVik>> = api.history()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { historyResponse -> historyResponse.faxes.map { it.toSolriVik() } }
}
