package biz.welrodor.app.interactors.send_fax

import biz.welrodor.app.domain.fax.NewFax
import biz.welrodor.app.domain.gateway.RecipientGateway
import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.gateway.FaxGateway
import biz.welrodor.app.gateway.account.AccountGateway
import io.reactivex.Single
import recipients.Recipient

/**
 * Creates the fax being made on the server, which prices it, and tells it with the balance.
 */
class FaxInfoInteractor(
    private val faxGateway: FaxGateway,
    private val documentsGateway: DocumentsGateway,
    private val recipientGateway: RecipientGateway,
    private val accountGateway: AccountGateway
) {

    /**
     * The fax last created, which the confirmation shows and sends.
     */
    var faxInfo: FaxInfo? = null
        private set

    fun getFaxInfo(): Single<FaxInfo> {
        val number = (recipientGateway.recipient.value as Recipient.Entered).contact.phoneNumber!!.number
        return faxGateway.createFax(documentsGateway.documentIds(), number)
            .flatMap { newFax -> accountGateway.getBalance().firstOrError().map { FaxInfo(newFax, it) } }
            .doOnSuccess { faxInfo = it }
    }

    class FaxInfo(val newFax: NewFax, val balance: Int) {
        val isBalanceEnough get() = balance >= newFax.totalPrice
    }
}
