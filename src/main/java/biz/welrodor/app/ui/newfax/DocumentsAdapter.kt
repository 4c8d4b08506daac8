/*
 * Binds each DocumentUI to an item_document row and sends row events back out as adapter positions
 * through the four constructor callbacks. The owner sets items and isEditMode, and each setter
 * rebinds every row, so switching edit mode updates the check boxes and the edit icons at once.
 * The callbacks read adapterPosition when the event fires, not when the row was bound, so a row
 * that was dragged since binding reports the place it holds now.
 */
package biz.welrodor.app.ui.newfax

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.R
import biz.welrodor.app.extension.inflate
import biz.welrodor.app.extension.visible
import biz.welrodor.app.ui.newfax.document.DocumentUI

/**
 * The rows of the new fax's documents: title, pages, upload progress or error with retry, the
 * check box in edit mode, and the edit icon of the cover page.
 */
class DocumentsAdapter(
    private val onClick: (Int) -> Unit,
    private val onCheckChanged: (Int, Boolean) -> Unit,
    private val onRetry: (Int) -> Unit,
    private val onEdit: (Int) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    var items: List<DocumentUI> = emptyList()
        set(value) {
            field = value
            // A whole new list rebinds every row; a change to one row can be pushed from outside
            // with notifyItemChanged.
            notifyDataSetChanged()
        }

    var isEditMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.inflate(R.layout.item_document))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: DocumentUI) = with(itemView) {
            val document = item.documentWrapper
            // A row counts as failed when any document in its wrapper has a throwable; the first
            // one found is used.
            val error = document.documents.firstOrNull { it.throwable != null }?.throwable
            findViewById<TextView>(R.id.title).text = document.title
            // With no page count the subtitle is cleared; with 3, the count is passed both as the
            // plural quantity and as the number formatted into the text.
            findViewById<TextView>(R.id.subtitle).text = document.pagesCount()?.let {
                resources.getQuantityString(R.plurals.new_fax_pages, it, it)
            }
            // The spinner shows only while the document is not ready and nothing failed; a failure
            // shows the error text and retry instead.
            findViewById<ProgressBar>(R.id.progressBar).visible(!document.isReady() && error == null)
            findViewById<TextView>(R.id.errorText).visible(error != null)
            findViewById<View>(R.id.retryButton).apply {
                visible(error != null)
                setOnClickListener { onRetry(adapterPosition) }
            }
            findViewById<ImageView>(R.id.editIcon).apply {
                // Only a cover page gets the edit icon, and only outside edit mode, where the
                // check box takes its place.
                visible(item.isCoverPage() && !isEditMode)
                setOnClickListener { onEdit(adapterPosition) }
            }
            findViewById<CheckBox>(R.id.checkbox).apply {
                // The old listener comes off before isChecked is set, so rebinding a recycled row
                // does not report the restored state as a user change.
                setOnCheckedChangeListener(null)
                isChecked = item.checked
                visible(isEditMode)
                setOnCheckedChangeListener { _, checked -> onCheckChanged(adapterPosition, checked) }
            }
            findViewById<View>(R.id.container).setOnClickListener { onClick(adapterPosition) }
        }
    }
}
