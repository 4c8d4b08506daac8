/*
 * List item holding only a title string for the subscription list.
 */
package biz.welrodor.feature.billing.internal.presentation

internal data class HeaderItem(
    val title: String,
) : SubscriptionItem()
