package biz.welrodor.app.interactors.send_fax

import biz.welrodor.app.R
import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.domain.fax.NewFax
import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.ui.confirmation.ConfirmationBalanceItem
import biz.welrodor.app.domain.gateway.RecipientGateway
import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.gateway.FaxGateway
import biz.welrodor.app.gateway.account.AccountGateway
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import recipients.Recipient

/**
 * Creates the fax being made on the server, which prices it, and tells it with the balance.
 */
class FaxInfoInteractor(
    private val faxGateway: FaxGateway,
    private val documentsGateway: DocumentsGateway,
    private val recipientGateway: RecipientGateway,
    private val accountGateway: AccountGateway,
    private val countryGateway: CountryGateway
) {

    /**
     * The fax last created, which the confirmation shows and sends.
     */
    var faxInfo: FaxInfo? = null
        /**
         * Set only on a successful creation, so a failed one leaves the previous fax.
         */
        private set

    fun getFaxInfo(): Single<FaxInfo> {
        // Needs an entered recipient with a phone number; otherwise the cast or !! throws before
        // any request.
        val number = (recipientGateway.recipient.value as Recipient.Entered).contact.phoneNumber!!.number
        return faxGateway.createFax(documentsGateway.documentIds(), number)
            .flatMap { newFax -> accountGateway.getBalance().firstOrError().map { FaxInfo(newFax, it) } }
            .doOnSuccess { faxInfo = it }
    }

    /**
     * The fax last created, or a new one when none is.
     */
    fun getLastOrNewFaxInfo(): Single<FaxInfo> = faxInfo?.let { Single.just(it) } ?: getFaxInfo()

    /**
     * The priced fax as the paywall's header shows it, when the balance pays for part of it.
     */
    fun getFaxInfoWhenBalanceNotEnoughToSend(): Observable<ConfirmationBalanceItem> =
        getLastOrNewFaxInfo().toObservable()
            .filter { !it.isBalanceEnough && it.balance > 0 }
            .withLatestFrom(countryGateway.pickedCountry, BiFunction { info: FaxInfo, country: Country ->
                with(info.newFax) {
                    // Nothing is emitted when the balance covers the fax or is zero;
                    // withLatestFrom also drops it while no country has been picked.
                    ConfirmationBalanceItem(pagesCount, ratePerPage, totalPrice, country, info.balance, R.string.main_flow_balance_title)
                }
            })

    /**
     * Tells when the balance is empty.
     */
    fun noBalanceObservable(): Observable<Int> = accountGateway.getBalance().take(1).filter { it == 0 }

    class FaxInfo(val newFax: NewFax, val balance: Int) {
        /**
         * E.g. a balance of 10 does not pay a total price of 12; 12 does.
         */
        val isBalanceEnough get() = balance >= newFax.totalPrice
    }
}
