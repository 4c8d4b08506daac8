/*
 * Presentation model for the info-flow paywall. It loads subscription products, shapes them for
 * the remote A/B experiment group into a list state, and turns a chosen product into a purchase.
 * Products go from the packs interactor into the private items state, and generateUiWithExperiment
 * pairs them with the experiment group in listWithExperiment. In the Test2 group a tap only
 * records the selection, and the continue click then forwards it to selectProductToBuy, which
 * drives the purchase pipeline. onCreate wires every stream, each disposed on destroy, and an
 * active subscription navigates Back.
 */
package biz.welrodor.app.ui.purchase

import analytics.parameters.BuyFlow
import analytics.parameters.PurchaseParameters

import biz.welrodor.app.R
import biz.welrodor.app.ab.config.CustomizationConfig
import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.formatters.PriceFormatter
import biz.welrodor.app.gateway.analytics_legacy.AnalyticsGateway
import biz.welrodor.app.interactors.billing.product_packs.ProductPacksInteractor
import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import biz.welrodor.app.navigation.Back
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.ScreenPm
import biz.welrodor.app.ui.common.text_item.GeneralTextItem
import biz.welrodor.app.ui.purchase.experiments.ExperimentGroup
import biz.welrodor.app.ui.purchase.experiments.item.ListItemExperiment2
import biz.welrodor.app.ui_helpers.ErrorHelper

import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

import purchase.PurchaseService

import billing.subscription.SubscriptionService

class InfoFlowPurchasePm(
    private val purchaseService: PurchaseService,
    private val subscriptionService: SubscriptionService,
    private val productPacksInteractor: ProductPacksInteractor,
    private val analyticsGateway: AnalyticsGateway,
    private val errorHelper: ErrorHelper,
    private val abConfig: CustomizationConfig
) : ScreenPm(), PaywallConfiguration {

    /**
     * What the view renders: the current items together with the experiment group they were shaped
     * for.
     */
    val listWithExperiment = state<ListWithExperiment>()

    /**
     * Raw product list from generateProductList, read by generateUiWithExperiment and by its error
     * fallback.
     */
    private val items = state<List<ListItem>>()

    /**
     * Starts visible and is hidden on the first emission, error or completion of the experiment
     * list stream.
     */
    val progressBarVisibility = state(true)

    override val selectProductToBuy = action<SubscriptionListItem>()

    val selectItemActionExp2 = action<SubscriptionListItem>()

    /**
     * Current Test2 selection. It is seeded with the first product whenever the Test2 list is
     * built.
     */
    val itemSelectedExp2 = state<SubscriptionListItem>()

    val continueButtonClickExp2 = action<Unit>()

    private fun experiment2BuySubscriptionClick() {
        // Continue clicks before anything is selected are dropped. Otherwise the stored item is
        // sent to the purchase action.
        continueButtonClickExp2
            .observable
            .filter { itemSelectedExp2.valueOrNull != null }
            .map { itemSelectedExp2.value }
            .subscribe(selectProductToBuy.consumer)
            .untilDestroy()
    }

    private fun experiment2HandleSelectedItem() {
        selectItemActionExp2
            .observable
            .subscribe {
                itemSelectedExp2.consumer.accept(it)
            }
            .untilDestroy()
        itemSelectedExp2
            .observable
            .filter {
                // Proceeds only when the shown list is fully wrapped for Test2, which keeps the
                // cast below from failing for Base or Test1 lists.
                listWithExperiment.valueOrNull?.list?.all { it is ListItemExperiment2 } == true
            }
            .map { selectedItem ->
                listWithExperiment.value.list.map {
                    // Items are matched by equality. For a list A, B, C, selecting B gives A
                    // unselected, B selected, C unselected.
                    if ((it as ListItemExperiment2).item == selectedItem) {
                        ListItemExperiment2(selectedItem, true)
                    } else {
                        ListItemExperiment2(it.item, false)
                    }
                }
            }
            .retry()
            .subscribe(
                { newList: List<ListItemExperiment2> ->
                    val experiment = listWithExperiment.value.experimentGroup
                    // Keeps the current experiment group and replaces only the list, so the view
                    // shows the new selection marks.
                    listWithExperiment.accept(
                        ListWithExperiment(
                            newList,
                            experiment
                        )
                    )
                },
                { throwable: Throwable -> throwable.printStackTrace() }
            )
            .untilDestroy()
    }

    private fun generateUiWithExperiment() {

        // Because of flatMap, each group emission subscribes to items, and every later items
        // emission rebuilds the list for that group.
        abConfig.startRemotePaywallExp()
            .flatMap { experiment: ExperimentGroup ->
                items
                    .observable
                    .map { items ->
                        ListWithExperiment(items, experiment)
                    }
            }
            .map { listWithExperiment: ListWithExperiment ->
                val experiment = listWithExperiment.experimentGroup
                val list: List<ListItem> = when (experiment) {
                    is ExperimentGroup.Base -> listWithExperiment.list
                    is ExperimentGroup.Test1 -> listWithExperiment.list
                    is ExperimentGroup.Test2 -> {
                        // Wrap items for experiment 2; the first one starts out selected.
                        listWithExperiment.list.mapIndexed { index, item ->
                            item as SubscriptionListItem
                            // This resets the stored selection to the first item each time items
                            // re-emits in Test2.
                            if (index == 0) {
                                itemSelectedExp2.accept(item)
                                ListItemExperiment2(item, true)
                            } else {
                                ListItemExperiment2(item, false)
                            }
                        }
                    }
                }

                // An empty product list is replaced by a single text item with the Google Play
                // disconnected message.
                if (list.isNotEmpty()) {
                    ListWithExperiment(list, listWithExperiment.experimentGroup)
                } else {
                    ListWithExperiment(
                        listOf(GeneralTextItem(R.string.buy_credits_google_play_disconnected_error)),
                        listWithExperiment.experimentGroup
                    )
                }
            }

            .onErrorReturn {
                // On error the stream ends with a Base-group list of the products loaded so far,
                // or an empty list.
                if (items.hasValue()) {
                    ListWithExperiment(items.value, ExperimentGroup.Base)
                } else {
                    ListWithExperiment(emptyList(), ExperimentGroup.Base)
                }
            }
            .doOnEach { progressBarVisibility.accept(false) }
            .subscribe(listWithExperiment.consumer)
            .untilDestroy()
    }

    override fun generateProductList() {
        productPacksInteractor.generateProductListWithoutTrial()
            .subscribe(items.consumer)
            .untilDestroy()
    }

    /**
     * Each selected item becomes PurchaseParameters with the formatted price, currency, id, a
     * trial flag and the INFO buy flow. A failure shows an alert, and retry resubscribes so later
     * taps still purchase.
     */
    override fun handleBuySubscriptionProcess() {
        selectProductToBuy
            .observable
            .flatMapCompletable { itemToBuy: SubscriptionListItem ->
                val purchaseParameters =
                    PurchaseParameters(
                        PriceFormatter.obtainWith(itemToBuy.currency)
                            .format(itemToBuy.price),
                        itemToBuy.currency,
                        itemToBuy.id,
                        itemToBuy.subscriptionPeriod == SubscriptionPeriod.TRIAL,
                        BuyFlow.INFO
                    )
                purchaseService.makePurchase(purchaseParameters)
            }
            .doOnError { error: Throwable ->
                showAlert.consumer.accept(
                    errorHelper.getErrorMessage(ErrorHelper.ErrorActionType.PURCHASE, error)
                )
            }
            .retry()
            .subscribe()
            .untilDestroy()
    }

    override fun navigateIfSubscribed() {
        // An active subscription closes the paywall.
        subscriptionService.observeSubscription()
            .filter { it.subscriptionInfo?.isActive == true }
            .subscribe {
                // Fires for every active-subscription emission, not only the first.
                sendNavigationMessage(Back())
            }
            .untilDestroy()
    }

    override fun onCreate() {
        super.onCreate()

        // Logs the paywall opening for the INFO flow before any streams are wired.
        analyticsGateway.payWallScreenOpened(BuyFlow.INFO, false)
        generateProductList()
        generateUiWithExperiment()
        handleBuySubscriptionProcess()
        navigateIfSubscribed()
        experiment2HandleSelectedItem()
        experiment2BuySubscriptionClick()
    }

    /**
     * Carries the experiment group next to the list so the Test2 selection handler can rebuild the
     * list without losing the group.
     */
    data class ListWithExperiment(
        val list: List<ListItem>,
        val experimentGroup: ExperimentGroup
    )
}
