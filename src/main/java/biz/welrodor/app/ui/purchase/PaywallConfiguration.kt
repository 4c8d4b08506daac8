/*
 * Contract for paywall logic: a product selection action, building the product list, running the
 * purchase, and navigating once subscribed.
 */
package biz.welrodor.app.ui.purchase

import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import me.dmdev.rxpm.Action

interface PaywallConfiguration {
    val selectProductToBuy: Action<SubscriptionListItem>
    fun generateProductList()
    fun handleBuySubscriptionProcess()
    fun navigateIfSubscribed()
}
