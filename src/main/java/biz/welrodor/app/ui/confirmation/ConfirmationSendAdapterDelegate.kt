/*
 * Shows the confirm-and-send button row for a ConfirmationSendItem and forwards each tap on the
 * button to the callback passed to the constructor. The listener is set once when the view holder
 * is created, so binding has nothing to update, because the item carries no data.
 */
package biz.welrodor.app.ui.confirmation

import android.view.View
import android.view.ViewGroup
import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem
import kotlinx.android.synthetic.main.item_confirmation_send.view.*

class ConfirmationSendAdapterDelegate(
    private val itemClickListener: () -> Unit
) : BaseAdapterDelegate<ConfirmationSendItem, ListItem, ConfirmationSendAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem): Boolean = item is ConfirmationSendItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_confirmation_send))

    inner class ViewHolder(view: View) :
            BaseAdapterDelegate.ViewHolder<ConfirmationSendItem>(view) {

        init {
            itemView.confirmAndSendButton.setOnClickListener { itemClickListener() }
        }

        override fun bind(item: ConfirmationSendItem) {}
    }
}
