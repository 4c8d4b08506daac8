/*
 * Binds a debug-panel preference header row by copying the item's title into the title view of the
 * inflated header layout.
 */
package delegates

import debugbindings.PrefHeaderBinding
import viewbinding.ViewBinding
import biz.welrodor.app.view_utils.adapter.BaseAdapterDelegate
import biz.welrodor.feature.debugpanel.internal.domain.PrefHeaderItem

/**
 * PrefHeaderViewHolder - handles the presentation logic for a preference header in DebugPanel
 */
class PrefHeaderViewHolder(binding: ViewBinding) :
    BaseAdapterDelegate.BindingViewHolder(binding) {

    override fun bind(
        binding: ViewBinding,
        item: Any
    ) {
        // Both casts require a PrefHeaderBinding and a PrefHeaderItem; any other binding or item
        // throws ClassCastException during bind.
        val prefBinding = binding as PrefHeaderBinding
        val prefHeaderItem = item as PrefHeaderItem

        prefBinding.title.text = prefHeaderItem.title
    }

}
