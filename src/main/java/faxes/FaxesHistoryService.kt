package faxes

import analytics.layers.AnalyticsFaxCardLayer
import biz.welrodor.app.data.FaxStatus
import biz.welrodor.app.domain.fax.SolriVik
import biz.welrodor.app.gateway.ContactsGateway
import biz.welrodor.app.gateway.FaxGateway
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The history of the faxes sent from this account, as the sent-faxes list shows it. A failed load
 * is an answer with its error, not an error of the stream.
 */
class FaxesHistoryService(
    private val faxGateway: FaxGateway,
    private val contactsGateway: ContactsGateway
) {

    /**
     * Loads the history once.
     */
    fun getHistory(request: FaxesHistoryRequest): Observable<FaxesHistory> =
        faxGateway.getHistory()
            .map { faxes -> FaxesHistory(faxes.map { it.toSentFax(request) }) }
            .onErrorReturn { FaxesHistory(emptyList(), it) }
            .toObservable()

    /**
     * Loads the history now and again every POLL_INTERVAL_SECONDS while one of its faxes is still
     * being sent; a failed load ends it.
     */
    fun loadHistory(request: FaxesHistoryRequest): Observable<FaxesHistory> =
        getHistory(request)
            .repeatWhen { it.delay(POLL_INTERVAL_SECONDS, TimeUnit.SECONDS) }
            .takeUntil { it.error != null || !it.faxes.needsRefresh() }

    private fun SolriVik.toSentFax(request: FaxesHistoryRequest): SentFax {
        // The contact is looked up by each fax's number, only with the permission; otherwise name
        // and photo stay null.
        val contact = if (request.isContactsPermissionGranted) contactsGateway.findContact(phoneNumber) else null
        // valueOf throws when the gateway's status has a name FaxStatus lacks; the load then ends
        // as an answer with that error, not with a partial list.
        return SentFax(
            id, FaxStatus.valueOf(status.name), phoneNumber, pagesCount, sentTime, deliveredTime,
            errorCode, errorMessage, contact?.name, contact?.photoUri
        )
    }

    companion object {
        /**
         * Wait between the end of one load and the start of the next, so each round takes 5
         * seconds plus the load itself.
         */
        const val POLL_INTERVAL_SECONDS = 5L
    }
}

/**
 * How the fax card's analytics name the fax's status.
 */
fun FaxStatus.toAnalyticsStatus(): AnalyticsFaxCardLayer.Status = when (this) {
    FaxStatus.DELIVERED -> AnalyticsFaxCardLayer.Status.DELIVERED
    // Any other status, e.g. still sending, counts as pending.
    FaxStatus.FAULTED -> AnalyticsFaxCardLayer.Status.NOT_DELIVERED
    else -> AnalyticsFaxCardLayer.Status.PENDING
}
