/*
 * Subscription list item that carries only a message string.
 */
package biz.welrodor.feature.billing.internal.presentation

internal data class PlanUnavailableItem(
    val message: String
) : SubscriptionItem()
