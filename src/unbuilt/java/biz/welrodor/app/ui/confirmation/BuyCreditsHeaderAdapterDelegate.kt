/*
 * Shows a static header row for a BuyCreditsHeaderItem in a list. The delegate matches only that
 * item type, inflates the buy credits header layout, and its view holder binds nothing, because
 * the item holds no data to display.
 */
package biz.welrodor.app.ui.confirmation

import android.view.View
import android.view.ViewGroup
import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem

class BuyCreditsHeaderAdapterDelegate :
        BaseAdapterDelegate<BuyCreditsHeaderItem, ListItem, BuyCreditsHeaderAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem): Boolean = item is BuyCreditsHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_confirmation_buy_credits_header))

    inner class ViewHolder(view: View) :
            BaseAdapterDelegate.ViewHolder<BuyCreditsHeaderItem>(view) {

        override fun bind(item: BuyCreditsHeaderItem) {}
    }
}
