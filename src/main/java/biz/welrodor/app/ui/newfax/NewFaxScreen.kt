/*
 * Drives the New fax tab: the views send clicks, drags, scrolls and dialog answers to NewFaxPm,
 * and the pm's state streams set visibility, text and enabled state back on the views. The phone
 * field and the country label are tied straight to the phone and country gateways instead of going
 * through the pm. Questions go out as SimpleDialog instances tagged with a constant, and the
 * answer returns through onSimpleDialogResponse, which routes it by that tag. The Rx subscriptions
 * and the coroutine scope opened for a view end in onDestroyView, so the next view starts from
 * scratch.
 */
package biz.welrodor.app.ui.newfax

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.welrodor.app.R
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.extension.hideKeyboard
import biz.welrodor.app.extension.showDialog
import biz.welrodor.app.extension.visible
import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.gateway.PhoneGateway
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.ui.common.SimpleDialog
import biz.welrodor.app.ui.documentpicker.DocumentSourcePickerDialog
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.java.KoinJavaComponent
import scrolling.ScrollChangeEvent

/**
 * The New fax tab: the recipient (country and number), the documents, and send.
 */
class NewFaxScreen : Screen<NewFaxPm>(),
    SimpleDialog.ResponseListener,
    DocumentSourcePickerDialog.OnDocumentSourcePickListener {

    override val screenLayout = R.layout.screen_new_fax

    /**
     * Both gateways are fetched from Koin when the screen is constructed and live as long as the
     * screen, not its view.
     */
    private val phoneGateway: PhoneGateway = KoinJavaComponent.get(PhoneGateway::class.java)
    private val countryGateway: CountryGateway = KoinJavaComponent.get(CountryGateway::class.java)
    /**
     * Collects the gateway subscriptions made in onInitView; onDestroyView clears it, and a
     * cleared composite still accepts the next view's subscriptions.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * A var because a cancelled scope can launch nothing more; onDestroyView swaps in a fresh one
     * for the next bind.
     */
    private var scope = MainScope()

    /**
     * Each row callback just forwards the row's position, and for the check box the new state too,
     * to the pm.
     */
    private val documentsAdapter = DocumentsAdapter(
        { position -> position passTo presentationModel.documentClicks },
        { position, checked -> (position to checked) passTo presentationModel.documentCheckChanged },
        { position -> position passTo presentationModel.retryClicks },
        { position -> position passTo presentationModel.singleEditClicks }
    )

    override fun providePresentationModel(): NewFaxPm = KoinJavaComponent.get(NewFaxPm::class.java)

    override fun onInitView(view: View, savedViewState: Bundle?) {
        val phoneView = view.findViewById<TextInputEditText>(R.id.phoneEditText)
        // The stored number is read synchronously and set before the watcher is attached, so
        // putting it in the field is not written back to the gateway.
        phoneView.setText(phoneGateway.getPhoneNumber().blockingFirst())
        phoneView.addTextChangedListener(object : android.text.TextWatcher {
            // Each edit is saved to the gateway at once, which keeps the gateway the single holder
            // of the recipient number.
            override fun afterTextChanged(text: android.text.Editable) = phoneGateway.setPhoneNumber(text.toString())
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // The recipient may be set off the main thread (from a contact or a fax to resend).
        viewDisposables.add(phoneGateway.getPhoneNumber().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // An emission equal to the field's text is skipped, so a number that came from typing
            // is not set again, which would re-fire the watcher and move the cursor.
            if (it != phoneView.text.toString()) phoneView.setText(it)
        })
        viewDisposables.add(countryGateway.pickedCountry.observeOn(AndroidSchedulers.mainThread()).subscribe {
            view.findViewById<TextView>(R.id.countryText).text = "${it.code} ${it.phoneCode}"
        })
        with(view.findViewById<RecyclerView>(R.id.documentsRecyclerView)) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = documentsAdapter
            // Dragging works only up and down; swipe directions are 0, so onSwiped never has
            // anything to do.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
                // Each step of a drag sends the from and to positions to the pm; the adapter
                // itself is not changed here, so the list order shown follows what the pm sends
                // back through documents.
                override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                    (from.adapterPosition to to.adapterPosition) passTo presentationModel.documentMoved
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
            }).attachToRecyclerView(this)
        }
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        viewDisposables.clear()
        // Cancelling ends the hideKeyboard collection started in onBindPresentationModel.
        scope.cancel()
        scope = MainScope()
    }

    override fun onBindPresentationModel(view: View, pm: NewFaxPm) {
        super.onBindPresentationModel(view, pm)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        // The delete action is added to the toolbar menu in code; the pm decides through
        // deleteToolbarIconVisibility when it shows.
        val deleteItem = toolbar.menu.add(R.string.new_fax_delete).apply {
            setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { Unit passTo pm.deleteFromToolbarClicks; true }
        }
        toolbar.setNavigationOnClickListener { Unit passTo pm.backClicks }
        toolbar.clicks() bindTo pm.toolbarClicks
        // In edit mode the title shows the checked count and a navigation icon appears for leaving
        // it; outside it, the plain title returns and the icon is removed. The same flag switches
        // the rows' check boxes.
        pm.toolbarParameters bindTo { (isEditMode, checkedCount) ->
            toolbar.title = if (isEditMode) view.resources.getString(R.string.new_fax_checked, checkedCount)
            else view.resources.getString(R.string.new_fax_title)
            if (isEditMode) toolbar.setNavigationIcon(R.drawable.ic_tab) else toolbar.navigationIcon = null
            documentsAdapter.isEditMode = isEditMode
        }
        pm.deleteToolbarIconVisibility bindTo { deleteItem.isVisible = it }

        view.findViewById<View>(R.id.countryText).clicks() bindTo pm.countryClicks
        view.findViewById<View>(R.id.contactsButton).clicks() bindTo pm.openContactsAction
        view.findViewById<View>(R.id.subContainer).clicks() bindTo pm.subContainerClicks
        view.findViewById<View>(R.id.addDocumentFlatButton).clicks() bindTo pm.addDocumentClicks
        // Both add buttons feed one stream; the pm decides which of the two is visible.
        view.findViewById<View>(R.id.addDocumentRiseButton).clicks() bindTo pm.addDocumentClicks
        view.findViewById<View>(R.id.documentPlaceholder).clicks() bindTo pm.documentPlaceholderClicks
        view.findViewById<View>(R.id.editButton).clicks() bindTo pm.editButtonClicks
        view.findViewById<View>(R.id.sendButton).clicks() bindTo pm.sendButtonClicks
        view.findViewById<View>(R.id.layout_limits_warning).clicks() bindTo pm.limitsWarningDetailsClicks
        // Every scroll change passes the new and old Y offsets, letting the pm tell the direction
        // of the scroll.
        view.findViewById<NestedScrollView>(R.id.newFaxNestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                ScrollChangeEvent(scrollY, oldScrollY) passTo pm.scrollViewChanges
            }
        )

        // A new list replaces the old one and rebinds every row.
        pm.documents bindTo { documentsAdapter.items = it }
        // Negative positions are ignored, so the pm can emit one when there is no row to refresh.
        pm.updateDocumentAtPosition bindTo { position ->
            if (position >= 0) documentsAdapter.notifyItemChanged(position)
        }
        pm.documentsPlaceholderVisibility bindTo { view.findViewById<View>(R.id.documentPlaceholder).visible(it) }
        pm.documentsListVisibility bindTo { view.findViewById<View>(R.id.documentsRecyclerView).visible(it) }
        pm.editButtonVisibility bindTo { view.findViewById<View>(R.id.editButton).visible(it) }
        pm.addButtonRiseVisibility bindTo { view.findViewById<View>(R.id.addDocumentRiseButton).visible(it) }
        pm.addButtonFlatVisibility bindTo { view.findViewById<View>(R.id.addDocumentFlatButton).visible(it) }
        pm.addDocumentButtonEnabled bindTo {
            view.findViewById<View>(R.id.addDocumentFlatButton).isEnabled = it
            view.findViewById<View>(R.id.addDocumentRiseButton).isEnabled = it
        }
        // The send button stays tappable when the fax is not ready, so a tap can tell why.
        pm.sendButtonEnabled bindTo { view.findViewById<View>(R.id.sendButton).alpha = if (it) 1f else DISABLED_ALPHA }
        pm.sendButtonProgressShown bindTo { view.findViewById<View>(R.id.sendProgress).visible(it) }
        // The warning text is looked up only for a Visible state; getValue throws for a LimitsType
        // with no entry in limitTexts, so each type needs one there.
        pm.newFaxLimitsWarningState bindTo { state ->
            view.findViewById<View>(R.id.layout_limits_warning).visible(state is NewFaxLimitsWarningState.Visible)
            if (state is NewFaxLimitsWarningState.Visible) {
                view.findViewById<TextView>(R.id.tv_description).setText(limitTexts.getValue(state.type))
            }
        }
        pm.googleDriveDownloadDialogVisibility bindTo { view.findViewById<View>(R.id.driveProgress).visible(it) }
        // The view under driveProgress is cast to ProgressBar so its progress can be set.
        pm.googleDriveDownloadProgress bindTo { (view.findViewById<View>(R.id.driveProgress) as android.widget.ProgressBar).progress = it }

        // Each check shows its own message: an empty number marks the phone field, and a clean
        // result clears that mark with null; an empty list and edit mode each open an alert, so a
        // form with no number and no documents gets the field error and one alert.
        pm.showValidateFormError bindTo { errors ->
            view.findViewById<TextInputLayout>(R.id.phone_field_layout).error =
                if (errors.any { it is EmptyPhoneNumberException }) view.resources.getString(R.string.new_fax_error_phone) else null
            if (errors.any { it is EmptyDocumentListException }) alert(R.string.new_fax_error_documents)
            if (errors.any { it is EditModeException }) alert(R.string.new_fax_error_edit_mode)
        }
        // These three dialogs differ only in tag and message; the tag is how
        // onSimpleDialogResponse knows which pm action gets the answer.
        pm.showClearNewFaxDialog bindTo { showQuestion(CLEAR_DIALOG_TAG, R.string.new_fax_clear_question) }
        pm.showDeleteCheckedDocumentsDialog bindTo { showQuestion(DELETE_DIALOG_TAG, R.string.new_fax_delete_question) }
        pm.noFreeMemoryDialog bindTo { showQuestion(FREE_MEMORY_DIALOG_TAG, R.string.new_fax_no_free_memory) }
        // The details text is filled with the highest document count and page count allowed.
        pm.showLimitsWarningDetails bindTo {
            showAlert(null, view.resources.getString(R.string.new_fax_limits_details, it.maxDocuments, it.maxPages))
        }
        pm.scrollToLastElement bindTo {
            view.findViewById<NestedScrollView>(R.id.newFaxNestedScrollView).fullScroll(View.FOCUS_DOWN)
        }
        // Internal and external storage being unavailable show the same message.
        pm.storageUnavailableError bindTo { alert(R.string.new_fax_error_storage) }
        pm.externalStorageUnavailableError bindTo { alert(R.string.new_fax_error_storage) }
        pm.fileUnavailableError bindTo { alert(R.string.new_fax_error_file) }
        pm.showSubscriptionError bindTo { alert(R.string.new_fax_error_subscription) }
        // Item 0 is edit and any other choice is delete; activity!! needs the screen to be
        // attached when the pm emits.
        pm.showEditCoverPageDialog bindTo {
            MaterialAlertDialogBuilder(activity!!)
                .setItems(arrayOf(view.resources.getString(R.string.new_fax_edit_cover_page), view.resources.getString(R.string.new_fax_delete))) { _, which ->
                    Unit passTo if (which == 0) pm.editSingleDocumentClicks else pm.deleteSingleDocumentClicks
                }
                .show()
        }
        pm.showDocumentSourcePickerDialog bindTo {
            // The picker reports back to this screen through onDocumentSourcePick.
            DocumentSourcePickerDialog.newInstance(targetController = this).showDialog(router, SOURCE_DIALOG_TAG)
        }
        // hideKeyboard is a Flow, so it is collected in the coroutine scope rather than bound like
        // the Rx streams.
        scope.launch { pm.hideKeyboard.collect { view.hideKeyboard() } }
    }

    override fun onDocumentSourcePick(source: DocumentSource) {
        source passTo presentationModel.documentSourceClicks
    }

    override fun onSimpleDialogResponse(tag: String, isOk: Boolean) {
        // An answer with a tag not listed here is dropped.
        when (tag) {
            CLEAR_DIALOG_TAG -> isOk passTo presentationModel.clearDialogAction
            DELETE_DIALOG_TAG -> isOk passTo presentationModel.deleteCheckedDocumentsDialogAction
            FREE_MEMORY_DIALOG_TAG -> isOk passTo presentationModel.freeMemoryDialogAction
        }
    }

    /**
     * Uses resources!!, so it must only be called while the screen is attached.
     */
    private fun showQuestion(tag: String, messageId: Int) {
        SimpleDialog.newInstance(
            message = resources!!.getString(messageId),
            ok = resources!!.getString(R.string.confirm),
            cancel = resources!!.getString(R.string.cancel),
            dialogTag = tag,
            targetController = this
        ).showDialog(router, tag)
    }

    private fun alert(messageId: Int) = showAlert(null, resources!!.getString(messageId))

    /**
     * The tags link each question to its answer, so each must differ from the others.
     */
    private companion object {
        const val CLEAR_DIALOG_TAG = "clear_new_fax_dialog_tag"
        const val DELETE_DIALOG_TAG = "delete_documents_dialog_tag"
        const val FREE_MEMORY_DIALOG_TAG = "free_memory_dialog_tag"
        const val SOURCE_DIALOG_TAG = "document_source_dialog_tag"
        // The send button's alpha when the pm reports the fax cannot be sent yet.
        const val DISABLED_ALPHA = 0.5f

        val limitTexts = mapOf(
            biz.welrodor.app.interactors.document.NewFaxLimitsInteractor.LimitsType.DOCUMENTS to R.string.new_fax_limit_documents,
            biz.welrodor.app.interactors.document.NewFaxLimitsInteractor.LimitsType.PAGES to R.string.new_fax_limit_pages
        )
    }
}
