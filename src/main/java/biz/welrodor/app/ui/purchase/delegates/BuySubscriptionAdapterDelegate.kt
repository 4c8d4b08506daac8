/*
 * Supplies the row bindings of the paywall's plan list: the base plan row, the same row for the
 * first test group, a row with a radio button for the second group, and a row for a trial. All of
 * them inflate item_buy_subscription and fill it through bindPlan, which sets period, price and
 * savings and sends both a tap on the row and a tap on the radio button to the delegate's click
 * listener. Each delegate claims list items by type in isForViewType, which is how the list picks
 * the delegate for each row.
 */
package biz.welrodor.app.ui.purchase.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.extension.visible
import biz.welrodor.app.formatters.PriceFormatter
import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import biz.welrodor.app.interactors.billing.subscription.SubscriptionTrialListItem
import biz.welrodor.app.interactors.billing.subscription.toSubzItem
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.ui.purchase.experiments.item.ListItemExperiment2

/**
 * A subscription plan of the paywall: its period, its price and what it saves; a tap picks it.
 */
open class BuySubscriptionAdapterDelegate(
    private val clickListener: (SubscriptionListItem) -> Unit
) : BaseAdapterDelegate<SubscriptionListItem, ListItem, BuySubscriptionAdapterDelegate.ViewHolder>() {

    /**
     * Claims any SubscriptionListItem.
     */
    override fun isForViewType(item: ListItem): Boolean = item is SubscriptionListItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_buy_subscription), clickListener)

    class ViewHolder(view: View, private val clickListener: (SubscriptionListItem) -> Unit) :
        BaseAdapterDelegate.ViewHolder<SubscriptionListItem>(view) {

        // A null selection hides the radio button, so base plans show only period, price and
        // savings.
        override fun bind(item: SubscriptionListItem) = bindPlan(containerView, item, null) { clickListener(item) }
    }
}

/**
 * The plans of the paywall's first test group, shown as in the base group.
 */
class BuySubscriptionExperiment1AdapterDelegate(
    clickListener: (SubscriptionListItem) -> Unit
) : BuySubscriptionAdapterDelegate(clickListener)

/**
 * The plans of the paywall's second test group: one of them is selected, and a tap selects it.
 */
class BuySubscriptionExperiment2AdapterDelegate(
    private val clickListener: (SubscriptionListItem) -> Unit
) : BaseAdapterDelegate<ListItemExperiment2, ListItem, BuySubscriptionExperiment2AdapterDelegate.ViewHolder>() {

    /**
     * Claims only ListItemExperiment2, which wraps a plan together with whether it is selected.
     */
    override fun isForViewType(item: ListItem): Boolean = item is ListItemExperiment2

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_buy_subscription), clickListener)

    class ViewHolder(view: View, private val clickListener: (SubscriptionListItem) -> Unit) :
        BaseAdapterDelegate.ViewHolder<ListItemExperiment2>(view) {

        // The click hands on the wrapped plan, not the wrapper, so the listener takes the same
        // type as the base delegate's.
        override fun bind(item: ListItemExperiment2) =
            bindPlan(containerView, item.item, item.isSelected) { clickListener(item.item) }
    }
}

/**
 * Shows a trial as a plan row: the trial is turned into a subscription item for display, while a
 * tap reports the trial item itself.
 */
class BuyTrialAdapterDelegate(
    private val clickListener: (SubscriptionTrialListItem) -> Unit
) : BaseAdapterDelegate<SubscriptionTrialListItem, ListItem, BuyTrialAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem): Boolean = item is SubscriptionTrialListItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_buy_subscription), clickListener)

    class ViewHolder(view: View, private val clickListener: (SubscriptionTrialListItem) -> Unit) :
        BaseAdapterDelegate.ViewHolder<SubscriptionTrialListItem>(view) {

        // toSubzItem only supplies the values shown; the listener still gets the
        // SubscriptionTrialListItem.
        override fun bind(item: SubscriptionTrialListItem) = bindPlan(containerView, item.toSubzItem(), null) { clickListener(item) }
    }
}

/**
 * isSelected has three cases: null hides the radio button and leaves it unchecked, true shows it
 * checked, and false shows it unchecked.
 */
private fun bindPlan(view: View, item: SubscriptionListItem, isSelected: Boolean?, onClick: () -> Unit) {
    view.findViewById<TextView>(R.id.subscriptionPeriodText).setText(item.subscriptionPeriod.periodOneTime)
    view.findViewById<TextView>(R.id.subscriptionPriceText).text = PriceFormatter.obtainWith(item.currency).format(item.price)
    view.findViewById<TextView>(R.id.subscriptionSavingsText).apply {
        // Savings show only above 0; the text is set either way, so a hidden row already holds the
        // formatted value.
        visible(item.savings > 0)
        text = context.getString(R.string.paywall_plan_savings, item.savings)
    }
    view.findViewById<RadioButton>(R.id.subscriptionSelected).apply {
        visible(isSelected != null)
        isChecked = isSelected == true
        // The radio button and the whole row run the same onClick; the checked state is not stored
        // here and is read again from isSelected on every bind.
        setOnClickListener { onClick() }
    }
    view.setOnClickListener { onClick() }
}
