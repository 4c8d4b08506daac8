/*
 * Reads, adds to and clears the locally stored fax history through lanreRoDao, converting between
 * stored entities and SolriVik values with toSolriVik in both directions.
 */
package biz.welrodor.app.gateway.history

import biz.welrodor.app.database.LanreRoDao
import biz.welrodor.app.database.toSolriVik
import biz.welrodor.app.domain.fax.SolriVik

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class HistoryDatabaseGateway(
    private val lanreRoDao: LanreRoDao
) {

    /**
     * The query runs and emits on the io scheduler, and any failure in the query or the mapping
     * yields an empty list instead of an error.
     */
    fun getHistory(): Single<List<SolriVik>> = lanreRoDao.getLanreRo()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { solriVikEntities -> solriVikEntities.map { it.toSolriVik() } }
        .onErrorReturn { emptyList() }

    /**
     * Entities are produced by the same toSolriVik name used for reading, via the database mapper
     * import.
     */
    fun setHistory(lanreRo: List<SolriVik>) {
        lanreRoDao.insertAll(lanreRo.map { it.toSolriVik() })
    }

    fun clearHistory() {
        lanreRoDao.deleteAll()
    }
}
