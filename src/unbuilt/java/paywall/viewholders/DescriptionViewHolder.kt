/*
 * Binds a description row by casting the binding to DescriptionBinding and the item to
 * PlanUnavailableItem, then showing the item's message.
 */
package paywall.viewholders

import androidx.viewbinding.ViewBinding
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.billing.databinding.DescriptionBinding
import biz.welrodor.feature.billing.internal.presentation.PlanUnavailableItem

internal class DescriptionViewHolder(
    binding: ViewBinding,
) : BaseAdapterDelegate.BindingViewHolder(binding) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: Any) {
        // Either cast throws ClassCastException when this holder is handed another binding or item
        // type.
        val viewBinding = binding as DescriptionBinding
        val descriptionItem = item as PlanUnavailableItem

        viewBinding.description.text = descriptionItem.message
    }
}
