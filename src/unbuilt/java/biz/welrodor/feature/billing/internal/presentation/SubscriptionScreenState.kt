/*
 * Immutable screen state holding a progress visibility flag and the list items.
 */
package biz.welrodor.feature.billing.internal.presentation

internal data class SubscriptionScreenState(
    val progressVisible: Boolean,
    val items: List<SubscriptionItem>,
)
