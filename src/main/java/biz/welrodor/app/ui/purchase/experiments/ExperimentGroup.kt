/*
 * Chooses how the paywall's subscription list is rendered for each experiment group. Callers pick
 * a group object and call getPaywallAdapter with a click callback. Each call builds a new adapter
 * that pairs one buy-subscription delegate with a general text delegate, and the groups share no
 * state.
 */
package biz.welrodor.app.ui.purchase.experiments

import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.common.text_item.GeneralTextAdapterDelegate
import biz.welrodor.app.ui.purchase.delegates.BuySubscriptionAdapterDelegate
import biz.welrodor.app.ui.purchase.delegates.BuySubscriptionExperiment1AdapterDelegate
import biz.welrodor.app.ui.purchase.delegates.BuySubscriptionExperiment2AdapterDelegate

/**
 * Because the class is sealed, a when over these objects needs no else branch.
 */
sealed class ExperimentGroup {

    /**
     * The listener is wrapped in a lambda for the delegate, so clicks on subscription rows reach
     * the caller's callback.
     */
    abstract fun getPaywallAdapter(
        itemClickListener: (SubscriptionListItem) -> Unit
    ): BaseListDelegationAdapter<ListItem>

    /**
     * The groups differ only in the subscription delegate, and every group keeps the same text
     * delegate.
     */
    object Base : ExperimentGroup() {
        
        override fun getPaywallAdapter(
            itemClickListener: (SubscriptionListItem) -> Unit
        ): BaseListDelegationAdapter<ListItem> = BaseListDelegationAdapter<ListItem>(
            BuySubscriptionAdapterDelegate { itemClickListener(it) },
            GeneralTextAdapterDelegate()
        )
    }

    /**
     * Uses the first experimental subscription row layout.
     */
    object Test1 : ExperimentGroup() {

        override fun getPaywallAdapter(
            itemClickListener: (SubscriptionListItem) -> Unit
        ): BaseListDelegationAdapter<ListItem> = BaseListDelegationAdapter<ListItem>(
            BuySubscriptionExperiment1AdapterDelegate { itemClickListener(it) },
            GeneralTextAdapterDelegate()
        )
    }

    /**
     * Uses the second experimental subscription row layout.
     */
    object Test2 : ExperimentGroup() {

        override fun getPaywallAdapter(
            itemClickListener: (SubscriptionListItem) -> Unit
        ): BaseListDelegationAdapter<ListItem> = BaseListDelegationAdapter<ListItem>(
            BuySubscriptionExperiment2AdapterDelegate { itemClickListener(it) },
            GeneralTextAdapterDelegate()
        )
    }
}
