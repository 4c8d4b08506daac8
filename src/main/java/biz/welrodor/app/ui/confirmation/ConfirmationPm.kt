/*
 * Builds the confirmation list from the fax's pages, rate and total price, the latest balance and
 * the picked country. Taps on send now are checked against the latest balance. The fax comes from
 * the fax info that is set up before this screen opens.
 */
package biz.welrodor.app.ui.confirmation

import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.interactors.send_fax.FaxInfoInteractor
import biz.welrodor.app.navigation.OpenBuyCreditsScreen
import biz.welrodor.app.repository.subscription.SubscriptionRepository
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.ScreenPm
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/**
 * The confirmation of the priced fax: its pages, rate and cost against the balance. Send now
 * sends it when the balance pays for it or the subscription is active; otherwise it goes to
 * buying credits.
 */
class ConfirmationPm(
    faxInfoInteractor: FaxInfoInteractor,
    private val accountGateway: AccountGateway,
    private val countryGateway: CountryGateway,
    private val subscriptionRepository: SubscriptionRepository
) : ScreenPm() {

    /**
     * faxInfo must already be set when the model is built, or construction fails on the `!!`.
     */
    private val newFax = faxInfoInteractor.faxInfo!!.newFax

    val items = state<List<ListItem>>()

    val sendNowClicks = action<Unit>()

    val openSending = command<Unit>()

    override fun onCreate() {
        super.onCreate()
        // The list is rebuilt each time the balance or the picked country emits, and nothing shows
        // until both have emitted once.
        Observable.combineLatest(accountGateway.getBalance(), countryGateway.pickedCountry, BiFunction { balance: Int, country: biz.welrodor.app.domain.country.Country ->
            listOf(
                ConfirmationBalanceItem(newFax.pagesCount, newFax.ratePerPage, newFax.totalPrice, country, balance),
                ConfirmationSendItem()
            )
        }).subscribe(items.consumer).untilDestroy()

        // A click before the balance has emitted is dropped. With a balance of 5 and a total price
        // of 8, the fax is sent only if a subscription is active; otherwise the buy-credits screen
        // opens.
        sendNowClicks.observable
            .withLatestFrom(accountGateway.getBalance(), BiFunction { _: Unit, balance: Int -> balance })
            .subscribe { balance ->
                if (balance >= newFax.totalPrice || !subscriptionRepository.isNoActiveSubscription()) {
                    openSending accept Unit
                } else {
                    sendNavigationMessage(OpenBuyCreditsScreen())
                }
            }
            .untilDestroy()
    }
}
