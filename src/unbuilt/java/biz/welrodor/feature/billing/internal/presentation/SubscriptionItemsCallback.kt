/*
 * Tells the list adapter how to diff SubscriptionItems: identity is decided by class and content
 * by data equality.
 */
package biz.welrodor.feature.billing.internal.presentation

import biz.welrodor.app.view_utils.adapter.BaseListDelegationAdapter

/**
 * [BaseListDelegationAdapter.CompareItemsCallback] for [SubscriptionItem]s.
 */
internal class SubscriptionItemsCallback : BaseListDelegationAdapter.CompareItemsCallback<SubscriptionItem> {
    /**
     * Any two items of the same subclass count as the same item, for example two PlanItems for
     * different products.
     */
    override fun compareItems(old: SubscriptionItem, new: SubscriptionItem): Boolean {
        return old.javaClass == new.javaClass
    }

    override fun compareContent(old: SubscriptionItem, new: SubscriptionItem): Boolean {
        // Relies on the data classes' generated equals, so any field change counts as changed
        // content.
        return old == new
    }
}
