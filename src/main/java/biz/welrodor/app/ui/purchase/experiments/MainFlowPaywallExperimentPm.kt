/*
 * Drives a paywall screen whose product list layout depends on a remote A/B experiment group.
 * Products from the product packs interactor land in items. They are paired with the experiment
 * group and published as listWithExperiment, which also hides the progress bar. In the Test2 group
 * the rows become selectable ListItemExperiment2 wrappers: a row tap updates itemSelectedExp2 and
 * rebuilds the list, and the continue button forwards the selection to selectProductToBuy. Each
 * product sent there starts a purchase, and an active subscription triggers navigation to the
 * confirmation screen.
 */
package biz.welrodor.app.ui.purchase.experiments

import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters

import biz.welrodor.app.R
import biz.welrodor.app.ab.config.CustomizationConfig
import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.formatters.PriceFormatter
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import biz.welrodor.app.interactors.billing.product_packs.ProductPacksInteractor
import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import biz.welrodor.app.navigation.OpenConfirmationScreenFromPaywall
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.ScreenPm
import biz.welrodor.app.ui.common.text_item.GeneralTextItem
import biz.welrodor.app.ui.purchase.InfoFlowPurchasePm
import biz.welrodor.app.ui.purchase.PaywallConfiguration
import biz.welrodor.app.ui.purchase.experiments.item.ListItemExperiment2
import biz.welrodor.app.ui_helpers.ErrorHelper

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

import org.json.JSONException

import purchase.PurchaseService

import billing.subscription.SubscriptionService

class MainFlowPaywallExperimentPm(
    private val purchaseService: PurchaseService,
    private val subscriptionService: SubscriptionService,
    private val productPacksInteractor: ProductPacksInteractor,
    private val analyticsGateway: AnalyticsGateway,
    private val errorHelper: ErrorHelper,
    private val abConfig: CustomizationConfig
) : ScreenPm(), PaywallConfiguration {

    /**
     * What the screen renders: the current rows paired with the experiment group that shaped them.
     */
    val listWithExperiment = state<InfoFlowPurchasePm.ListWithExperiment>()
    private val items = state<List<ListItem>>()
    /**
     * Starts true so a spinner shows until the first list or the error fallback arrives.
     */
    val progressBarVisibility = state(true)
    /**
     * Each emission starts a purchase in handleBuySubscriptionProcess; in Test2 the continue
     * button feeds it.
     */
    override val selectProductToBuy = action<SubscriptionListItem>()

    val selectItemActionExp2 = action<SubscriptionListItem>()
    /**
     * The selected product in the Test2 layout; it has no value until the list is first built.
     */
    val itemSelectedExp2 = state<SubscriptionListItem>()
    val continueButtonClickExp2 = action<Unit>()

    private fun experiment2BuySubscriptionClick() {
        // A continue tap with nothing selected yet is dropped by the filter.
        continueButtonClickExp2.observable
            .filter { itemSelectedExp2.valueOrNull != null}
            .map { itemSelectedExp2.value }
            .subscribe(selectProductToBuy.consumer)
            .untilDestroy()
    }

    private fun experiment2HandleSelectedItem() {
        // Row taps only set the selection; the list is rebuilt in the chain below.
        selectItemActionExp2.observable
            .subscribe { newItem ->
                itemSelectedExp2.consumer.accept(newItem)
            }
            .untilDestroy()
        // Runs only while every shown row is a ListItemExperiment2. Example: rows A(selected), B,
        // C and a tap on C give A(false), B(false), C(true).
        itemSelectedExp2.observable
            .filter { listWithExperiment.valueOrNull?.list?.all { it is ListItemExperiment2 } == true }
            .map { selectedItem ->
                val expItemList = listWithExperiment.value
                val newList = expItemList.list.map {
                    // The cast holds only while the Test2 list is shown; any other list is skipped
                    // by the filter above, and the retry below resubscribes so the
                    // selection stream keeps working.
                    if ((it as ListItemExperiment2).item == selectedItem) {
                        ListItemExperiment2(
                            selectedItem,
                            true
                        )
                    } else
                        ListItemExperiment2(
                            it.item,
                            false
                        )
                }
                newList
            }
            .retry()
            .subscribe(
                {
                    // Keeps the current experiment group and swaps in the re-flagged rows.
                    listWithExperiment accept InfoFlowPurchasePm.ListWithExperiment(
                        it,
                        listWithExperiment.value.experimentGroup
                    )
                },
                { it.printStackTrace() }
            )
            .untilDestroy()
    }

    private fun generateUiWithExperiment() {
        // For each experiment group emitted, flatMap subscribes to items and pairs every product
        // list with that group.
        abConfig
            .startRemotePaywallExp()
            .flatMap(
                { items.observable },
                { experiment, items -> InfoFlowPurchasePm.ListWithExperiment(items, experiment) }
            )
            .map {
                // Base and Test1 show the products unchanged.
                val list = when (it.experimentGroup) {
                    is ExperimentGroup.Base -> it.list
                    is ExperimentGroup.Test1 -> it.list
                    is ExperimentGroup.Test2 -> {
                        // Test2 wraps every product and preselects the first one
                        it.list.mapIndexed { index, item ->
                            if (index == 0){
                                // The preselection is pushed into itemSelectedExp2 so continue
                                // works without a tap. A row that is not a SubscriptionListItem
                                // makes a cast throw, and onErrorReturn turns that into the Base
                                // layout.
                                itemSelectedExp2 accept item as SubscriptionListItem
                                ListItemExperiment2(
                                    item,
                                    true
                                )
                            } else
                                ListItemExperiment2(
                                    item as SubscriptionListItem,
                                    false
                                )
                        }
                    }
                }
                // An empty product list becomes a single error text row and keeps its group; in
                // Test2 that row is not a ListItemExperiment2, so row selection stays inactive.
                if (list.isNotEmpty()) {
                    InfoFlowPurchasePm.ListWithExperiment(list, it.experimentGroup)
                } else {
                    val list =
                        listOf<ListItem>(GeneralTextItem(R.string.buy_credits_google_play_disconnected_error))
                    InfoFlowPurchasePm.ListWithExperiment(list, it.experimentGroup)
                }
            }
            .onErrorReturn {
                // Any error falls back to the Base layout with the last known products, or with no
                // rows if none arrived. The stream then completes, so later item changes are not
                // shown, and doOnEach still hides the spinner.
                if (items.hasValue()) {
                    InfoFlowPurchasePm.ListWithExperiment(items.value, ExperimentGroup.Base)
                } else {
                    InfoFlowPurchasePm.ListWithExperiment(emptyList(), ExperimentGroup.Base)
                }
            }
            .doOnEach { progressBarVisibility accept false }
            .subscribe(listWithExperiment.consumer)
            .untilDestroy()

    }

    override fun generateProductList() {
        // Products without trial offers; each emission replaces items and flows into
        // generateUiWithExperiment.
        productPacksInteractor
            .generateProductListWithoutTrial()
            .subscribe(items.consumer)
            .untilDestroy()
    }

    override fun handleBuySubscriptionProcess() {
        // flatMapCompletable runs one purchase per selected product. On failure the error message
        // is shown as an alert and retry resubscribes, so a later selection can still start a
        // purchase.
        selectProductToBuy.observable
            .flatMapCompletable {
                // isTrial is true only for a TRIAL period; price is the price formatted for the
                // product's currency.
                purchaseService.makePurchase(
                    PurchaseParameters(
                        price = PriceFormatter.obtainWith(it.currency).format(it.price),
                        currency = it.currency,
                        sku = it.id,
                        isTrial = it.subscriptionPeriod == SubscriptionPeriod.TRIAL,
                        buyFlow = BuyFlow.MAIN
                    )
                )
            }
            .doOnError { showAlert.consumer.accept(errorHelper.getErrorMessage(ErrorHelper.ErrorActionType.PURCHASE, it)) }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    /**
     * An active subscription moves on to the confirmation screen.
     */
    override fun navigateIfSubscribed() {
        // A null subscriptionInfo counts as inactive; each active emission sends a new navigation
        // message.
        subscriptionService
            .observeSubscription()
            .filter { it.subscriptionInfo?.isActive == true }
            .subscribe { sendNavigationMessage(OpenConfirmationScreenFromPaywall()) }
            .untilDestroy()
    }

    @Throws(JSONException::class)
    override fun onCreate() {
        super.onCreate()

        // Reports the paywall as opened in the main flow without trial, matching the trial-free
        // product list.
        analyticsGateway.payWallScreenOpened(
            flow = BuyFlow.MAIN,
            isTrial = false
        )
        // Each call below sets up its subscriptions, which are disposed on destroy.
        generateProductList()
        generateUiWithExperiment()
        handleBuySubscriptionProcess()
        navigateIfSubscribed()
        experiment2HandleSelectedItem()
        experiment2BuySubscriptionClick()
    }

    /**
     * Pairs rows with an experiment group in the same shape as
     * InfoFlowPurchasePm.ListWithExperiment, the type the states above use.
     */
    data class ListWithExperiment(
        val list: List<ListItem>,
        val experimentGroup: ExperimentGroup
    )
}
