/*
 * Adapter delegate that claims only GeneralTextItem entries in a mixed ListItem list. It inflates
 * item_common_text for each holder and shows the item's string resource in the commonTextId
 * TextView.
 */
package biz.welrodor.app.ui.common.text_item

import android.view.View
import android.view.ViewGroup

import biz.welrodor.app.R
import biz.welrodor.app.ui.common.BaseAdapterDelegate
import biz.welrodor.app.ui.common.ListItem
import biz.welrodor.app.extension.inflate

import android.widget.TextView

class GeneralTextAdapterDelegate : BaseAdapterDelegate<GeneralTextItem,
    ListItem, GeneralTextAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem): Boolean = item is GeneralTextItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_common_text))

    inner class ViewHolder(view: View) : BaseAdapterDelegate.ViewHolder<GeneralTextItem>(view) {

        override fun bind(item: GeneralTextItem) = with(containerView) {
            // textId is resolved as a string resource through the item view's context, so it must
            // be a valid string resource id or getString throws.
            findViewById<TextView>(R.id.commonTextId).text = itemView.context.getString(item.textId)
        }
    }
}
