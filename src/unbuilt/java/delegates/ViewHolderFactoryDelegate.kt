/*
 * Adapter delegate for rows that have no click handling. One viewType integer picks both the item
 * class it accepts and the binding and view holder it inflates. The constants are private to this
 * file and reuse the numbers 0 and 1 that ClickableDelegate gives other meanings, so a number
 * means something only together with the delegate class it is passed to. Each branch of
 * onCreateViewHolder inflates its layout against the parent without attaching it, then wraps the
 * binding in the matching holder.
 */
package delegates

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.billing.internal.presentation.BenefitsHeader
import biz.welrodor.feature.billing.internal.presentation.DividerItem
import biz.welrodor.feature.billing.internal.presentation.FooterItem
import biz.welrodor.feature.billing.internal.presentation.HeaderItem
import biz.welrodor.feature.billing.internal.presentation.PlanUnavailableItem
import biz.welrodor.feature.billing.internal.presentation.PromoItem
import biz.welrodor.feature.debugpanel.internal.domain.PrefHeaderItem

import debugbindings.PrefHeaderBinding
import billingbindings.SubscriptionBalanceBinding
import billingbindings.SubscriptionFeaturesBinding
import billingbindings.SubscriptionHeaderBinding
import billingbindings.SubscriptionPlanFooterBinding
import billingbindings.PlanHeaderBinding
import billingbindings.PlanUnavailableBinding
import billingbindings.RatingBinding
import billingholders.SubscriptionBalanceViewHolder
import billingholders.SubscriptionFeaturesViewHolder
import billingholders.SubscriptionHeaderViewHolder
import billingholders.SubscriptionPlanFooterViewHolder
import billingholders.PlanHeaderViewHolder
import billingholders.PlanUnavailableViewHolder
import billingholders.RatingViewHolder

/**
 * Only the values 0 to 6 are recognised. Any other viewType accepts no item and builds the rating
 * row.
 */
private const val VIEW_TYPE_PREF_HEADER = 0
private const val VIEW_TYPE_SUBSCRIPTION_BALANCE = 1
private const val VIEW_TYPE_SUBSCRIPTION_DIVIDER = 2
private const val VIEW_TYPE_SUBSCRIPTION_HEADER = 3
private const val VIEW_TYPE_SUBSCRIPTION_PLAN_FOOTER = 4
private const val VIEW_TYPE_SUBSCRIPTION_PLAN_HEADER = 5
private const val VIEW_TYPE_SUBSCRIPTION_PLAN_UNAVAILABLE = 6

/**
 * ViewHolderFactoryDelegate handles the creation of different types of ViewHolders based on the view type
 */
class ViewHolderFactoryDelegate(private val viewType: Int) : BaseAdapterDelegate() {

    /**
     * The pairings do not follow the constant names one to one. For example, viewType 1 accepts
     * PromoItem and viewType 5 accepts BenefitsHeader, so keep each line here in step with its
     * branch in onCreateViewHolder.
     */
    override fun isForViewType(item: Any): Boolean =
        when (viewType) {
            VIEW_TYPE_PREF_HEADER -> item is PrefHeaderItem
            VIEW_TYPE_SUBSCRIPTION_BALANCE -> item is PromoItem
            VIEW_TYPE_SUBSCRIPTION_DIVIDER -> item is DividerItem
            VIEW_TYPE_SUBSCRIPTION_HEADER -> item is HeaderItem
            VIEW_TYPE_SUBSCRIPTION_PLAN_FOOTER -> item is FooterItem
            VIEW_TYPE_SUBSCRIPTION_PLAN_HEADER -> item is BenefitsHeader
            VIEW_TYPE_SUBSCRIPTION_PLAN_UNAVAILABLE -> item is PlanUnavailableItem
            else -> false
        }

    /**
     * Each branch returns the holder for the same constant that isForViewType checks. For example,
     * viewType 2 accepts DividerItem and builds a SubscriptionFeaturesViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PREF_HEADER -> {
                // Passing the parent gives the row correct layout params, and false leaves
                // attaching the view to RecyclerView, which requires that.
                val binding = PrefHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PrefHeaderViewHolder(binding)
            }

            VIEW_TYPE_SUBSCRIPTION_BALANCE -> {
                val binding =
                    SubscriptionBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubscriptionBalanceViewHolder(binding)
            }

            VIEW_TYPE_SUBSCRIPTION_DIVIDER -> {
                val binding =
                    SubscriptionFeaturesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubscriptionFeaturesViewHolder(binding)
            }

            VIEW_TYPE_SUBSCRIPTION_HEADER -> {
                val binding =
                    SubscriptionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubscriptionHeaderViewHolder(binding)
            }

            VIEW_TYPE_SUBSCRIPTION_PLAN_FOOTER -> {
                val binding =
                    SubscriptionPlanFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The footer link view gets a LinkMovementMethod once, at creation rather than on
                // each bind, so links in its text respond to taps. The holder's binding is cast
                // back to SubscriptionPlanFooterBinding to reach that view.
                SubscriptionPlanFooterViewHolder(binding).apply {
                    (this.binding as SubscriptionPlanFooterBinding).businessSolutionLink.movementMethod =
                        LinkMovementMethod()
                }
            }

            VIEW_TYPE_SUBSCRIPTION_PLAN_HEADER -> {
                val binding =
                    PlanHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlanHeaderViewHolder(binding)
            }

            VIEW_TYPE_SUBSCRIPTION_PLAN_UNAVAILABLE -> {
                val binding =
                    PlanUnavailableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlanUnavailableViewHolder(binding)
            }

            else -> {
                // This fallback runs for any viewType outside 0 to 6, even though isForViewType
                // accepts no item for such a type.
                val binding = RatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RatingViewHolder(binding)
            }
        }

}
