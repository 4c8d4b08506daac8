/*
 * Renders a ConfirmationBalanceItem as one list row: the delegate claims only that item type,
 * inflates the balance layout, and its view holder fills in the cost, balance, page count and
 * per-page rate. The balance figures get error styles when the balance is below the total price
 * and success styles otherwise. The rate line shows the country's image at its start.
 */
package biz.welrodor.app.ui.confirmation

import android.view.View
import android.view.ViewGroup
import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.extension.textAppearance
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem
import kotlinx.android.synthetic.main.item_confirmation_balance.view.*

class ConfirmationBalanceAdapterDelegate :
        BaseAdapterDelegate<ConfirmationBalanceItem, ListItem, ConfirmationBalanceAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem): Boolean = item is ConfirmationBalanceItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_confirmation_balance))

    inner class ViewHolder(view: View) : BaseAdapterDelegate.ViewHolder<ConfirmationBalanceItem>(view) {

        override fun bind(item: ConfirmationBalanceItem) {
            with(itemView.context.resources) {
                itemView.costText.text = item.totalPrice.toString()
                // getQuantityText picks the plural form from the number itself, so the label
                // matches the amount beside it.
                itemView.costCreditsText.text = getQuantityText(R.plurals.confirmation_credits, item.totalPrice)
                itemView.balanceText.text = item.balance.toString()
                itemView.balanceCreditsText.text = getQuantityText(R.plurals.confirmation_credits, item.balance)

                // The balance must be strictly less than the price to be an error: a balance of 5
                // against a price of 8 gets error styles, while a balance of 8 against a price of
                // 8 counts as enough.
                val (priceStyle, creditsStyle) =
                        if (item.balance < item.totalPrice)
                            R.style.CreditsValue_Error to R.style.CreditsLabel_Error
                        else
                            R.style.CreditsValue_Success to R.style.CreditsLabel_Success
                itemView.balanceText.textAppearance(priceStyle)
                itemView.balanceCreditsText.textAppearance(creditsStyle)


                // The count is passed twice, once to choose the plural form and once as the format
                // argument that fills the number into the text.
                itemView.pagesCountLabel.text = getQuantityString(
                        R.plurals.confirmation_pages_count,
                        item.pagesCount,
                        item.pagesCount)

                itemView.rateText.text = getQuantityString(
                        R.plurals.confirmation_rate,
                        item.ratePerPage,
                        item.ratePerPage)

                itemView.rateText.setCompoundDrawablesWithIntrinsicBounds(
                        item.country.imageResId, EMPTY_DRAWABLE, EMPTY_DRAWABLE, EMPTY_DRAWABLE)
            }
        }
    }

    companion object {
        /**
         * A resource id of 0 tells setCompoundDrawablesWithIntrinsicBounds to put no drawable on
         * that side, so only the start side carries an image.
         */
        private const val EMPTY_DRAWABLE = 0
    }
}
