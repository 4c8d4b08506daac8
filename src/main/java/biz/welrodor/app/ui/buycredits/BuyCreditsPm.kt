/*
 * Screen model for buying credits that delegates CreditPacksPm to an implementation and publishes
 * the list the screen shows. On create it configures and attaches that pack model, then forwards
 * its alerts into this screen's own showAlert. Each balance the account gateway emits is turned
 * into a fresh item list built from the current page cost.
 */
package biz.welrodor.app.ui.buycredits

import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.credits.CreditsGateway
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.ScreenPm
import biz.welrodor.app.ui.creditpacks.CreditPacksPm
import biz.welrodor.app.ui.creditpacks.CreditPacksPmImpl

class BuyCreditsPm(
        private val accountGateway: AccountGateway,
        private val creditsGateway: CreditsGateway,
        private val creditPacksPm: CreditPacksPmImpl
) : ScreenPm(), CreditPacksPm by creditPacksPm {

    val items = State<List<ListItem>>()

    override fun onCreate() {
        super.onCreate()

        // Set before attachToParent and before any items load, so the pack model starts with the
        // INFO flow.
        creditPacksPm.buyFlow = AnalyticsGateway.BuyFlow.INFO

        creditPacksPm.attachToParent(this)

        creditPacksPm.showAlert.observable
                .subscribe(showAlert.consumer)
                .untilDestroy()

        accountGateway.getBalance()
                .flatMapSingle { balance ->
                    getBuyCreditsItems(creditsGateway.pageCost).map { balance to it }
                }
                .map { (balance, buyCreditsItems) ->
                    (listOf<ListItem>(BuyCreditsBalanceItem(balance), BuyCreditsHeaderItem()) + buyCreditsItems).toMutableList()
                }
                .subscribe(items.consumer)
                .untilDestroy()
    }
}
