/*
 * Supplies the header row of the buy-credits list. The delegate claims BuyCreditsHeaderItem
 * entries and inflates the header layout, and binding changes nothing because the item holds no
 * data.
 */
package biz.welrodor.app.ui.buycredits

import android.view.View
import android.view.ViewGroup
import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem

class BuyCreditsHeaderAdapterDelegate
    : BaseAdapterDelegate<BuyCreditsHeaderItem, ListItem, BuyCreditsHeaderAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem) = item is BuyCreditsHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup) =
            ViewHolder(parent.inflate(R.layout.item_confirmation_buy_credits_header))

    inner class ViewHolder(view: View) : BaseAdapterDelegate.ViewHolder<BuyCreditsHeaderItem>(view) {
        // The inflated layout is shown as is, and no view is updated per item.
        override fun bind(item: BuyCreditsHeaderItem) {
        }
    }
}
