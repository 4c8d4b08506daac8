/*
 * Presentation model for the main-flow paywall that, once created, fills a balance header, builds
 * the product list, runs purchases for products the view selects and leaves the screen when a
 * subscription becomes active. The header comes from two fax-info streams: one shows the balance
 * confirmation item and the other hides it. Each stream also reports the paywall opening to
 * analytics. Fax-info failures go out through createFaxError, and any answer the view sends back
 * on createFaxErrorDialogResponse fires backAction. Every subscription is tied to the model's
 * lifetime through untilDestroy.
 */
package biz.welrodor.app.ui.purchase

import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters

import biz.welrodor.app.R
import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.formatters.PriceFormatter
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import biz.welrodor.app.interactors.billing.product_packs.ProductPacksInteractor
import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import biz.welrodor.app.interactors.billing.subscription.toTrialItem
import biz.welrodor.app.interactors.send_fax.FaxInfoInteractor
import biz.welrodor.app.navigation.OpenConfirmationScreenFromPaywall
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.ScreenPm
import biz.welrodor.app.ui.common.text_item.GeneralTextItem
import biz.welrodor.app.ui.confirmation.ConfirmationBalanceItem
import biz.welrodor.app.ui_helpers.ErrorHelper
import biz.welrodor.app.ui_helpers.ErrorHelper.ErrorActionType.PURCHASE
import biz.welrodor.app.ui_helpers.ErrorHelper.ErrorActionType.SEND_FAX_INFO

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

import purchase.PurchaseService

import billing.subscription.SubscriptionService

class MainFlowPurchasePm(
    private val purchaseService: PurchaseService,
    private val subscriptionService: SubscriptionService,
    private val productPacksInteractor: ProductPacksInteractor,
    private val faxInfoInteractor: FaxInfoInteractor,
    private val analyticsGateway: AnalyticsGateway,
    private val errorHelper: ErrorHelper
) : ScreenPm(), PaywallConfiguration {

    /**
     * Each product emitted here starts one purchase in handleBuySubscriptionProcess.
     */
    override val selectProductToBuy: Action<SubscriptionListItem> = action()
    val items = state<List<ListItem>>()

    /**
     * Carries a fax-info error message; the view answers it through createFaxErrorDialogResponse.
     */
    val createFaxError = command<String>()
    val createFaxErrorDialogResponse = action<Boolean>()

    val isBalanceConfirmationItemVisible = state(false)
    val balanceConfirmationItem = state<ConfirmationBalanceItem>()

    private fun generateHeaderList() {

        // The analytics flag is true here and false in the no-balance stream below, so each
        // emission records which header case the paywall opened with.
        faxInfoInteractor.getFaxInfoWhenBalanceNotEnoughToSend()
            .doOnNext { analyticsGateway.payWallScreenOpened(BuyFlow.MAIN, true) }
            .subscribe({

                isBalanceConfirmationItemVisible.consumer.accept(true)
                balanceConfirmationItem.consumer.accept(it)

            }, {
                createFaxError.consumer.accept(errorHelper.getErrorMessage(SEND_FAX_INFO, it))
            }).untilDestroy()


        faxInfoInteractor.noBalanceObservable()
            .doOnNext { analyticsGateway.payWallScreenOpened(BuyFlow.MAIN, false) }
            .subscribe({

                isBalanceConfirmationItemVisible.consumer.accept(false)

            }, {
                createFaxError.consumer.accept(errorHelper.getErrorMessage(SEND_FAX_INFO, it))
            })
            .untilDestroy()
    }

    // Any answer to the error dialog closes the screen
    private fun navigateIfError() = createFaxErrorDialogResponse.observable
        .map { }
        .subscribe(backAction.consumer)
        .untilDestroy()

    override fun generateProductList() {
        // If the product source fails, onErrorReturnItem replaces it with a single retry message,
        // so items still gets a list.
        productPacksInteractor.generateProductList()
            .map {
                // Regular packs first, then trial packs shown as trial items
                mutableListOf<ListItem>().apply {
                    // Grouping on the trial test gives the keys false and true, and sorting puts
                    // false first. For example, [trial A, monthly B] becomes [B, A as a trial
                    // item]. An empty product list shows the disconnected message instead.
                    if (it.isNotEmpty()) addAll(it.groupBy { it.subscriptionPeriod == SubscriptionPeriod.TRIAL }
                            .toList()
                            .sortedBy { it.first }
                            .flatMap {
                                when (it.first) {
                                    true -> it.second.map { it.toTrialItem() }
                                    else -> it.second
                                }

                            }
                    ) else add(GeneralTextItem(R.string.buy_credits_google_play_disconnected_error))
                }
            }
            .onErrorReturnItem(
                    mutableListOf<ListItem>(
                            GeneralTextItem(R.string.something_went_wrong_error_retry)
                    )
            )
            .subscribe(items.consumer, Throwable::printStackTrace)
            .untilDestroy()
    }

    override fun handleBuySubscriptionProcess() {
        // If a purchase fails, the alert is shown and onErrorComplete then ends this subscription,
        // so later selections start no purchase.
        selectProductToBuy.observable
                .flatMapCompletable {
                    with(it) {
                        purchaseService.makePurchase(
                                PurchaseParameters(
                                        price = PriceFormatter.obtainWith(currency).format(price),
                                        currency = currency,
                                        sku = id,
                                        isTrial = subscriptionPeriod == SubscriptionPeriod.TRIAL,
                                        buyFlow = BuyFlow.MAIN
                                )
                        )
                    }
                }
                .doOnError { showAlert.consumer.accept(errorHelper.getErrorMessage(PURCHASE, it)) }
                .onErrorComplete()
                .subscribe()
                .untilDestroy()
    }

    override fun navigateIfSubscribed() {
        subscriptionService.observeSubscription()
                .filter { it.subscriptionInfo?.isActive == true }
                .subscribe { sendNavigationMessage(OpenConfirmationScreenFromPaywall()) }
                .untilDestroy()
    }

    /**
     * The header and product streams start before the purchase, subscription and error-dialog
     * handlers are attached.
     */
    override fun onCreate() {
        super.onCreate()

        generateHeaderList()
        generateProductList()

        handleBuySubscriptionProcess()
        navigateIfSubscribed()
        navigateIfError()
    }
}
