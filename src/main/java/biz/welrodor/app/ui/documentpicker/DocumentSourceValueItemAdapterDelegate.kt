/*
 * Binds a document source item to a row that shows the source's title from a fixed map; a tap
 * passes the whole item to the callback.
 */
package biz.welrodor.app.ui.documentpicker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import biz.welrodor.app.R
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.ui.common.BaseAdapterDelegate

/**
 * A row of the document-source picker: the source's name; a tap picks it.
 */
class DocumentSourceValueItemAdapterDelegate(
    private val onClick: (DocumentSourceValueItem) -> Unit
) : BaseAdapterDelegate<DocumentSourceValueItem, DocumentSourceItem, DocumentSourceValueItemAdapterDelegate.ViewHolder>() {

    /**
     * Only value items are handled here; other kinds of document source items go to other
     * delegates.
     */
    override fun isForViewType(item: DocumentSourceItem) = item is DocumentSourceValueItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflate(R.layout.item_document_source))

    inner class ViewHolder(view: View) : BaseAdapterDelegate.ViewHolder<DocumentSourceValueItem>(view) {

        // getValue throws for a source that has no entry in titles, so every source this row can
        // show needs one.
        override fun bind(item: DocumentSourceValueItem) {
            (containerView as TextView).setText(titles.getValue(item.source))
            // The whole item goes to the callback, not just its source.
            containerView.setOnClickListener { onClick(item) }
        }
    }

    private companion object {
        /**
         * One string resource per document source.
         */
        val titles = mapOf(
            DocumentSource.COVER_PAGE to R.string.document_source_cover_page,
            DocumentSource.GALLERY to R.string.document_source_gallery,
            DocumentSource.CAMERA to R.string.document_source_camera,
            DocumentSource.FILES to R.string.document_source_files,
            DocumentSource.ANOTHER_APP to R.string.document_source_another_app,
            DocumentSource.GOOGLE_DRIVE to R.string.document_source_google_drive
        )
    }
}
