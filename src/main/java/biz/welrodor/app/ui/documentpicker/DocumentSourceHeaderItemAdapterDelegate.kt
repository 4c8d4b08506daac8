/*
 * Draws the picker's header row. It claims every DocumentSourceHeaderItem, inflates the header
 * layout for it, and binds nothing, because the item carries no data.
 */
package biz.welrodor.app.ui.documentpicker

import android.view.View
import android.view.ViewGroup

import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.ui.common.BaseAdapterDelegate

class DocumentSourceHeaderItemAdapterDelegate : BaseAdapterDelegate<DocumentSourceHeaderItem, DocumentSourceItem,
        DocumentSourceHeaderItemAdapterDelegate.ViewHolder>() {

    override fun isForViewType(item: DocumentSourceItem) = item is DocumentSourceHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(parent.inflate(R.layout.item_document_source_header))

    inner class ViewHolder(view: View) : BaseAdapterDelegate.ViewHolder<DocumentSourceHeaderItem>(view) {

        // There is nothing to bind, so every header row shows the inflated layout unchanged.
        override fun bind(item: DocumentSourceHeaderItem) {}
    }
}
