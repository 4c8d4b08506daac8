/*
 * Starts a purchase of a product: it ensures an account and a billing connection, reads the active
 * subscription and existing purchases, and launches the billing flow. It then resets the purchase
 * state to Initial and records the flow and product for analytics.
 */
package biz.welrodor.feature.billing.internal.domain.usecase.purchase

import android.app.Activity
import biz.welrodor.app.analytics.events.SubscriptionFlow
import biz.welrodor.feature.billing.api.dependencies.AccountPort
import biz.welrodor.feature.billing.api.dependencies.SubscriptionPort
import biz.welrodor.feature.billing.api.entities.PurchaseHistoryException
import biz.welrodor.feature.billing.internal.domain.entity.Product
import biz.welrodor.feature.billing.internal.domain.entity.PurchaseStateEvent
import biz.welrodor.feature.billing.internal.domain.gateway.billing.BillingClientGateway
import biz.welrodor.feature.billing.internal.domain.gateway.billing.PurchaseGateway
import biz.welrodor.feature.billing.internal.domain.gateway.billing.establishConnection
import gateway.AnalyticsGateway
import gateway.PurchaseStateGateway
import subscription.PurchaseResult

internal class LaunchBillingFlowUseCase(
    private val accountPort: AccountPort,
    private val purchaseGateway: PurchaseGateway,
    private val subscriptionPort: SubscriptionPort,
    private val purchaseStateGateway: PurchaseStateGateway,
    private val analyticsGateway: AnalyticsGateway,
    private val billingClientGateway: BillingClientGateway,
) {
    suspend operator fun invoke(
        activity: Activity,
        product: Product,
        subscriptionFlow: SubscriptionFlow,
    ) {
        accountPort.createAccountIfRequired()
        billingClientGateway.establishConnection()

        val activeSubscription = subscriptionPort.getSubscription()

        // A failed purchase history lookup is treated as having no previous purchases
        val purchases = try {
            purchaseGateway.queryPurchases()
        } catch (e: PurchaseHistoryException) {
            emptyList()
        }
        // Only the first purchase's token is used. It is null when the list is empty, including
        // after a failed lookup.
        val oldProductToken = purchases.firstOrNull()?.purchaseToken
        when {
            // The product is already the active subscription, so it launches without a token.
            activeSubscription is PurchaseResult && activeSubscription.purchaseItem.productId == product.productId -> {
                purchaseGateway.launchBillingFlow(activity, product)
            }
            // A different product while subscribed: the old token is passed. For example,
            // subscribed to A and buying B with purchases [A] gives launchBillingFlow(activity, B,
            // A's token).
            activeSubscription is PurchaseResult && oldProductToken != null -> {
                purchaseGateway.launchBillingFlow(activity, product, oldProductToken)
            }
            else -> {
                // There is no active PurchaseResult, or no token exists, so it does a plain
                // launch.
                purchaseGateway.launchBillingFlow(activity, product)
            }
        }

        // This runs after any launch branch, but an exception thrown by a launch skips the reset
        // and the analytics call.
        purchaseStateGateway.setEvent(PurchaseStateEvent.Initial)
        analyticsGateway.set(
            flow = subscriptionFlow,
            productId = product.productId
        )
    }
}
