/*
 * Renders the balance row of the buy-credits list. The delegate claims BuyCreditsBalanceItem
 * entries and inflates the balance layout. Its view holder then writes the number and a plural
 * label, and styles both according to whether any credits remain.
 */
package biz.welrodor.app.ui.buycredits

import android.view.View
import android.view.ViewGroup
import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.extension.textAppearance
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem
import android.widget.TextView

class BuyCreditsBalanceAdapterDelegate
    : BaseAdapterDelegate<BuyCreditsBalanceItem, ListItem, BuyCreditsBalanceAdapterDelegate.ViewHolder>() {

    // Matches by type alone, so the balance value plays no part in choosing this delegate.
    override fun isForViewType(item: ListItem) = item is BuyCreditsBalanceItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflate(R.layout.item_buy_credits_balance))

    inner class ViewHolder(view: View) : BaseAdapterDelegate.ViewHolder<BuyCreditsBalanceItem>(view) {

        override fun bind(item: BuyCreditsBalanceItem) {
            val resources = itemView.context.resources

            val balanceText = itemView.findViewById<TextView>(R.id.balanceText)
            val balanceCreditsText = itemView.findViewById<TextView>(R.id.balanceCreditsText)
            balanceText.text = item.balance.toString()

            // The balance doubles as the plural quantity, so the label agrees with the number
            // shown. For example, 1 and 5 may pick different word forms.
            balanceCreditsText.text = resources.getQuantityText(R.plurals.confirmation_credits, item.balance)

            val valueAppearance: Int
            val labelAppearance: Int

            // Only a balance strictly above zero counts as success: 3 gets the success styles,
            // while 0 or any negative value gets the error styles.
            if (item.balance > EMPTY_BALANCE) {
                valueAppearance = R.style.CreditsValue_Success
                labelAppearance = R.style.CreditsLabel_Success
            } else {
                valueAppearance = R.style.CreditsValue_Error
                labelAppearance = R.style.CreditsLabel_Error
            }

            balanceText.textAppearance(valueAppearance)

            balanceCreditsText.textAppearance(labelAppearance)
        }
    }

    companion object {
        private const val EMPTY_BALANCE = 0
    }
}
