/*
 * Builds the subscription list shown to the user from the purchase service's product packs. The
 * first balance value picks the branch: a positive balance asks for the trial-aware list,
 * otherwise trial products are dropped. Products are classified by getSubscriptionFrequencyById,
 * filtered by period, sorted by sortPriority and turned into items by prepareSubsItems. Every
 * builder yields an empty list if its source completes without emitting.
 */
package biz.welrodor.app.interactors.billing.product_packs

import account.BalanceService
import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.data.SubscriptionPeriod.TRIAL
import biz.welrodor.app.data.SubscriptionPeriod.WEEKLY
import biz.welrodor.app.data.getSubscriptionFrequencyById
import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import biz.welrodor.app.ui.purchase.prepareSubsItems
import io.reactivex.Single
import purchase.PurchaseService
import store.products.ProductDetails

class ProductPacksInteractor(
    private val balanceService: BalanceService,
    private val purchaseService: PurchaseService
) {

    fun generateProductList(): Single<List<SubscriptionListItem>> = balanceService
        .balanceObservable()
        .flatMapSingle {
            // For example, a balance of 3 takes the trial branch; 0 or any negative value does
            // not.
            if (it > 0)
                generateProductListWithTrial()
            else
                generateProductListWithoutTrial()
        }
        .first(listOf())

    fun generateProductListWithoutTrial(): Single<List<SubscriptionListItem>> =
        purchaseService
            .allProducts
            .map {
                it.products.without(TRIAL)
                    .sortedBy { getSubscriptionFrequencyById(it.sku).sortPriority }.prepareSubsItems(false)
            }
            .first(listOf())

    private fun generateProductListWithTrial(): Single<List<SubscriptionListItem>> =
        purchaseService
            .allProducts
            .map {
                val products = it.products
                // If a trial product exists, weekly products are removed and the trial kept; e.g.
                // trial, weekly, monthly becomes trial, monthly, and isWithTrial is true. Without
                // one, removing TRIAL changes nothing.
                val trialSubscription =
                    products.firstOrNull { getSubscriptionFrequencyById(it.sku) == TRIAL }

                (
                    (if (trialSubscription != null)
                        products.without(WEEKLY)
                    else
                        products.without(TRIAL))
                        .sortedBy { getSubscriptionFrequencyById(it.sku).sortPriority }
                ).prepareSubsItems(isWithTrial = trialSubscription != null)
            }
            .first(listOf())

    /**
     * Returns a new list holding every product whose sku does not map to the given period; the
     * receiver is left unchanged.
     */
    private fun List<ProductDetails>.without(
        subscriptionPeriod: SubscriptionPeriod
    ): List<ProductDetails> =
        toList().filter {
            getSubscriptionFrequencyById(it.sku) != subscriptionPeriod
        }
}
