/*
 * Shows one selectable subscription plan card whose layout the holder inflates into the given
 * parent. Each bind casts the item to PlanItem and copies its tag, period, discount and price onto
 * the views. It then sets the price colour and card background according to whether the plan is
 * highlighted. Clicking the card passes the bound PlanItem to the callback given at construction.
 */
package paywall.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.billing.R as BillingResources
import biz.welrodor.feature.billing.databinding.SubscriptionPlanBinding
import biz.welrodor.feature.billing.internal.presentation.PlanItem
import biz.welrodor.stylekit.R as StyleKitResources

internal class SubscriptionPlanViewHolder(
    parent: ViewGroup,
    onClickListener: (Any) -> Unit,
) : BaseAdapterDelegate.BindingViewHolder(parent.inflate()) {

    val onClickListener = onClickListener

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: Any) {
        val viewBinding = binding as SubscriptionPlanBinding
        val planItem = item as PlanItem

        viewBinding.card.tag = planItem.viewTag
        viewBinding.frequency.text = planItem.period
        with(viewBinding.savings) {
            text = planItem.discount
            // A null, empty or whitespace-only discount hides the savings badge with GONE, so it
            // takes no space in the layout.
            visibility = if (planItem.discount.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        viewBinding.price.text = planItem.price
        // Both branches set the colour and the background, so a reused holder never keeps the
        // previous plan's styling.
        if (planItem.highlighted) {
            viewBinding.price.setTextColor(O0.i_2.b(itemView.context, StyleKitResources.color.orange))
            viewBinding.card.background = O0.a_2.b(
                itemView.context,
                StyleKitResources.drawable.paywall_item_background_best_deal
            )
        } else {
            viewBinding.price.setTextColor(O0.i_2.b(itemView.context, StyleKitResources.color.colorSecondary))
            viewBinding.card.background = O0.a_2.b(itemView.context, StyleKitResources.drawable.paywall_item_background)
        }
        // Each bind replaces the old listener, and the lambda captures this bind's planItem, so a
        // reused card reports the plan it currently shows.
        viewBinding.card.setOnClickListener { onClickListener(planItem) }
    }

    companion object {
        private fun ViewGroup.inflate(): ViewBinding {
            // attachToRoot is false, so the parent only supplies layout params.
            return SubscriptionPlanBinding.bind(LayoutInflater.from(context).inflate(BillingResources.layout.view_holder_subscription_plan, this, false))
        }
    }
}
