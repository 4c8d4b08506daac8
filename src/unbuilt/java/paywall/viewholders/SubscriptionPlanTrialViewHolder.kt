/*
 * Holds a trial subscription plan row that inflates its own layout into the given parent and
 * stores a click callback; bind casts the binding to SubscriptionPlanTrialBinding and passes the
 * item to t_2.l.
 */
package paywall.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.billing.R as BillingResources
import biz.welrodor.feature.billing.databinding.SubscriptionPlanTrialBinding
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2

/**
 * parent.inflate() runs as the superclass constructor argument, before the instance exists, which
 * is why inflate is defined in the companion.
 */
internal class SubscriptionPlanTrialViewHolder(
    parent: ViewGroup,
    onClickListener: (Any) -> Unit
) : BaseAdapterDelegate.BindingViewHolder(parent.inflate()) {

    val onClickListener = onClickListener

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: Any) {
        val viewBinding = binding as SubscriptionPlanTrialBinding
        // Binding always fails for this holder.
        t_2.l(item)
        throw NullPointerException()
    }

    companion object {
        /**
         * With attachToRoot false, the parent only supplies layout params and the inflated view is
         * not added to it here.
         */
        private fun ViewGroup.inflate(): ViewBinding {
            return SubscriptionPlanTrialBinding.bind(LayoutInflater.from(context).inflate(BillingResources.layout.view_holder_subscription_plan_trial, this, false))
        }
    }
}
