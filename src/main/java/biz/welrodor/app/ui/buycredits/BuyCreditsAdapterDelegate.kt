package biz.welrodor.app.ui.buycredits

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import biz.welrodor.app.R
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.extension.visible
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem

/**
 * A credits pack on sale: its credits, its price, the cost of a page with it and whether it is the
 * best value; a tap buys it.
 */
class BuyCreditsAdapterDelegate(
    private val clickListener: (CreditsPack) -> Unit
) : BaseAdapterDelegate<BuyCreditsItem, ListItem, BuyCreditsAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem) = item is BuyCreditsItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflate(R.layout.item_buy_credits))

    inner class ViewHolder(view: View) : BaseAdapterDelegate.ViewHolder<BuyCreditsItem>(view) {

        override fun bind(item: BuyCreditsItem) {
            val pack = item.creditsPack
            val resources = itemView.context.resources
            // The count picks the plural form and is also the format argument, so 1 and 5 can read
            // differently in each language.
            itemView.findViewById<TextView>(R.id.creditsCountText).text =
                resources.getQuantityString(R.plurals.buy_credits_count, pack.creditsCount, pack.creditsCount)
            itemView.findViewById<TextView>(R.id.creditsPriceText).text = pack.displayedPrice
            // A pack without a currency has no cost per page to show.
            itemView.findViewById<TextView>(R.id.costPerPageText).text = pack.currency?.let {
                // With no currency the let gives null and the text is cleared, so a recycled row
                // never keeps another pack's cost.
                resources.getString(R.string.buy_credits_cost_per_page,
                    CostPerPageFactory.getInstance(it).getFormattedCost(pack, item.ratePerPage))
            }
            // Set on every bind, both ways, so a recycled row never shows best value for a pack
            // that isn't.
            itemView.findViewById<TextView>(R.id.bestValueText).visible(pack.isBestValue)
            // Replaced on every bind, so a tap buys the pack the row shows now.
            itemView.setOnClickListener { clickListener(pack) }
        }
    }
}
