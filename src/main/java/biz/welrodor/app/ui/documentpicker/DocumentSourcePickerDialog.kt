/*
 * Shows a bottom-sheet dialog listing where a document can come from, and reports the chosen
 * source. A fixed list of one header and six source rows feeds a delegation adapter. The value-row
 * delegate dismisses the dialog and then calls the listener resolved in onAttach. newInstance sets
 * the target controller and stores the dialog tag in the args bundle. When the sheet appears, its
 * peek height is stretched to its measured height so it opens fully expanded.
 */
package biz.welrodor.app.ui.documentpicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import biz.welrodor.app.R
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.ui.common.BaseListDelegationAdapter
import biz.welrodor.app.ui.common.DialogController

import com.bluelinelabs.conductor.Controller

class DocumentSourcePickerDialog(args: Bundle) : DialogController(args) {

    /**
     * Callback that receives the picked source; onAttach requires the target controller or the
     * activity to implement it.
     */
    interface OnDocumentSourcePickListener {

        fun onDocumentSourcePick(source: DocumentSource)
    }

    class CompareDocumentSourceItemsCallback : BaseListDelegationAdapter.CompareItemsCallback<DocumentSourceItem> {

        /**
         * Both checks rely on equals. Value items, being data classes, match by source, while the
         * header matches only itself, which works because the list below is built once per dialog.
         */
        override fun compareItems(old: DocumentSourceItem, new: DocumentSourceItem) = old == new

        override fun compareContent(old: DocumentSourceItem, new: DocumentSourceItem) = old == new

        override fun providePayload(old: DocumentSourceItem, new: DocumentSourceItem): Any? = null
    }

    /**
     * Read lazily from the args bundle, falling back to DEFAULT_TAG when the key is absent.
     */
    val dialogTag: String by lazy {
        return@lazy args.getString(ARGS_DIALOG_TAG) ?: DEFAULT_TAG
    }

    /**
     * Rows in display order: the header first, then one row per source.
     */
    private val documentSources = listOf(
        DocumentSourceHeaderItem(),
        DocumentSourceValueItem(source = DocumentSource.COVER_PAGE),
        DocumentSourceValueItem(source = DocumentSource.GALLERY),
        DocumentSourceValueItem(source = DocumentSource.CAMERA),
        DocumentSourceValueItem(source = DocumentSource.FILES),
        DocumentSourceValueItem(source = DocumentSource.ANOTHER_APP),
        DocumentSourceValueItem(source = DocumentSource.GOOGLE_DRIVE)
    )

    private val documentSourceAdapter = BaseListDelegationAdapter<DocumentSourceItem>(
        DocumentSourceValueItemAdapterDelegate {
            // The dialog is dismissed before the listener is notified. If onAttach has not yet set
            // a listener, the safe call drops the pick silently.
            dismissDialog()
            listener?.onDocumentSourcePick(it.source)
        },
        DocumentSourceHeaderItemAdapterDelegate(),
        compareCallback = CompareDocumentSourceItemsCallback()
    )

    private var listener: OnDocumentSourcePickListener? = null

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The target controller wins over the activity when both implement the callback; attaching
        // with neither throws.
        listener = when {
            targetController is OnDocumentSourcePickListener -> targetController as OnDocumentSourcePickListener
            activity is OnDocumentSourcePickListener -> activity as OnDocumentSourcePickListener
            else -> throw IllegalStateException("Activity or target controller must implement OnDocumentSourcePickListener.")
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
        // Needs an attached activity; the !! throws otherwise.
        val dialog = BottomSheetDialog(activity!!)
        val view = dialog.layoutInflater.inflate(R.layout.screen_document_picker, null)
        initView(view)
        dialog.setContentView(view)
        // Show the whole sheet at once by making the peek height equal to its content height
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // This is the Material library's container id for the sheet. Its height is only known
            // after the sheet is shown, which is why this runs in the show listener.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val parent = bottomSheet.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = bottomSheet.height
            // Relays out the coordinator's parent so the new peek height takes effect on the sheet
            // that is already visible.
            parent.parent.requestLayout()
        }
        return dialog
    }

    private fun initView(view: View) {
        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = documentSourceAdapter
            setHasFixedSize(false)
        }
        // Pushes the fixed rows into the adapter each time the dialog view is built.
        documentSourceAdapter.changeItems(documentSources)
    }

    companion object {

        private const val ARGS_DIALOG_TAG = "args_dialog_tag"

        private const val DEFAULT_TAG = "BottomSheetDialog"

        /**
         * Example: newInstance(targetController = this) stores "BottomSheetDialog" as the tag and
         * routes picks to that controller if it implements the listener.
         */
        fun newInstance(dialogTag: String = DEFAULT_TAG, targetController: Controller) = DocumentSourcePickerDialog(Bundle().apply {
            putString(ARGS_DIALOG_TAG, dialogTag)
        }).apply {
            this.targetController = targetController
        }
    }
}
