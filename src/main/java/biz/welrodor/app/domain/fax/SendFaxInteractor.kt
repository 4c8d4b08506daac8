/*
 * Sends a fax through the gateway and clears the cached file, documents and phone only after the
 * send succeeds.
 */
package biz.welrodor.app.domain.fax

import biz.welrodor.app.gateway.FaxGateway

import io.reactivex.Single

class SendFaxInteractor(
    private val faxGateway: FaxGateway,
    private val clearFaxInteractor: ClearFaxInteractor) {
    /**
     * A failed send skips the clearing, so cached data stays in place.
     */
    fun execute(faxId: Int): Single<Fax> =
            faxGateway.sendFax(faxId)
                    .doOnSuccess { clearFaxInteractor.execute() }
}
