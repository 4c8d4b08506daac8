/*
 * Pairs a subscription entry with its selected flag as one ListItem for display.
 */
package biz.welrodor.app.ui.purchase.experiments.item

import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import biz.welrodor.app.ui.common.ListItem

data class ListItemExperiment2(
    val item: SubscriptionListItem,
    val isSelected: Boolean,
) : ListItem
