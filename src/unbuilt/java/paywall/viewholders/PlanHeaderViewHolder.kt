/*
 * Binds a plan header row by casting the binding to PlanHeaderBinding and the item to HeaderItem,
 * then showing the item's title.
 */
package paywall.viewholders

import androidx.viewbinding.ViewBinding
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.billing.databinding.PlanHeaderBinding
import biz.welrodor.feature.billing.internal.presentation.HeaderItem

internal class PlanHeaderViewHolder(
    binding: ViewBinding,
) : BaseAdapterDelegate.BindingViewHolder(binding) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: Any) {
        val viewBinding = binding as PlanHeaderBinding
        // An item of another type makes this cast throw ClassCastException before any text is set.
        val headerItem = item as HeaderItem

        viewBinding.title.text = headerItem.title
    }
}
