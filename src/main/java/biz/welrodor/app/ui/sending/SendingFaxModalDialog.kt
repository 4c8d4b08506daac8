/*
 * Shows fax-sending progress in a full-height bottom sheet that cannot be hidden, driven by a
 * SendingFaxPm taken from Koin. onCreateDialog inflates screen_sending into localView, and
 * onBindPresentationModel then maps the model's resultState onto in-progress, success or failed
 * layouts. It also passes button clicks back to the model and dismisses the sheet on its
 * navigation commands. showCancellationDialog opens a confirmation prompt whose confirm button
 * feeds pm.cancelClick, and that prompt is closed on Success or on detach.
 */
package biz.welrodor.app.ui.sending

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat.getColor
import biz.welrodor.app.R
import biz.welrodor.app.ui.main.MainActivity
import biz.welrodor.app.ui_helpers.CustomStringBuilder
import biz.welrodor.app.utils.ResourceHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.visibility
import kotlinx.android.synthetic.main.screen_sending.view.*
import me.dmdev.rxpm.base.PmBottomSheetDialogFragment
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.java.KoinJavaComponent

class SendingFaxModalDialog : PmBottomSheetDialogFragment<SendingFaxPm>() {

    /**
     * Set in onCreateDialog and read in onBindPresentationModel, so the !! there depends on the
     * dialog being created before binding; it is cleared again on unbind.
     */
    private var localView: View? = null

    private var listener: NavigationListener? = null
    /**
     * Each showCancellationDialog emission replaces this reference, so closeCancellationDialog can
     * dismiss only the most recently built prompt.
     */
    private var alertDialog: AlertDialog? = null
    private val resourceHelper: ResourceHelper = KoinJavaComponent.get(ResourceHelper::class.java)

    companion object {
        // The listener lives only in this field, so a fragment recreated by the system has none
        // and falls back to the screen on top of the activity's router, which opened the sheet.
        fun newInstance(listener: NavigationListener?): SendingFaxModalDialog =
            SendingFaxModalDialog().apply {
                this.listener = listener
            }
    }

    private fun closeDialogFragment() = dismiss()

    /**
     * Without a listener, the safe-call chain gives null at any missing step (no MainActivity,
     * empty backstack, controller not a NavigationListener), and then only the dismiss runs.
     */
    private fun closeDialogFragmentAndHostScreen() {
        (listener ?: (activity as? MainActivity)?.router?.backstack?.lastOrNull()?.controller() as? NavigationListener)
            ?.onCancelClick()
        closeDialogFragment()
    }

    interface NavigationListener {
        fun onCancelClick()
    }

    private fun createDialog(pm: SendingFaxPm, view: View) {
        pm.showCancellationDialog bindTo {
            // With setCancelable(false) the prompt closes only through its buttons: the positive
            // one just dismisses it, while the negative (confirm) one also sends cancelClick to
            // the model.
            alertDialog = MaterialAlertDialogBuilder(view.context, R.style.CancelSending)
                .setTitle(resourceHelper.getString(R.string.cancellation_dialog_title))
                .setMessage(resourceHelper.getString(R.string.cancellation_dialog_text))
                .setCancelable(false)
                .setPositiveButton(resourceHelper.getString(R.string.cancellation_dialog_ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setNegativeButton(resourceHelper.getString(R.string.confirm)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    Unit passTo pm.cancelClick
                }
                .create()
            alertDialog?.show()
        }
    }

    private fun closeCancellationDialog() {
        alertDialog?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class returns a BottomSheetDialog; any other Dialog type
        // throws ClassCastException here.
        dialog as BottomSheetDialog
        localView = View.inflate(context, R.layout.screen_sending, null).also { view ->
            dialog.setContentView(view)

            // view.parent is the sheet container made by setContentView; turning off hiding and
            // expanding it stops the user from dragging the progress sheet down out of view.
            BottomSheetBehavior.from(view.parent as View).apply {
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Make the sheet transparent and full height once it is shown
            dialog.setOnShowListener {
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }

        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        // The prompt is dismissed before its reference is cleared, so no cancellation prompt stays
        // on screen after the fragment detaches.
        listener = null
        closeCancellationDialog()
        alertDialog = null
    }

    override fun onUnbindPresentationModel() {
        super.onUnbindPresentationModel()
        localView = null
    }

    override fun onBindPresentationModel(pm: SendingFaxPm) {
        localView!!.apply {
            toolbar.setTitle(R.string.prepare_fax_title_sending)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            toolbar.setNavigationOnClickListener { Unit passTo pm.navigationIconClicks }

            pm.resultState bindTo {
                // InProgress and Failed both hide the success views and set the
                // progressBar/tryAgainButton pair, so Failed after InProgress hides progressBar
                // and shows tryAgainButton. Success instead hides the whole progressCard, and
                // neither other branch makes it visible again.
                if (it is ResultState.InProgress) {

                    hideSuccessView()
                    progressBar.visibility = View.VISIBLE
                    tryAgainButton.visibility = View.GONE
                    textButton.visibility = View.VISIBLE
                    textButton.setText(it.borderlessButtonTextId)
                    sendingDescription.setText(it.descriptionTextId)
                    sendingTitle.apply {
                        setText(it.status.titleTextId)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }

                    toolbar.setNavigationIcon(it.status.navigationIconId)
                    toolbar.setTitle(it.status.toolbarTextId)

                } else if (it is ResultState.Success) {

                    showSuccessView()
                    progressCard.visibility = View.GONE
                    toolbar.setNavigationIcon(it.status.navigationIconId)
                    toolbar.setTitle(it.status.toolbarTextId)
                    screen_sending.setBackgroundColor(getColor(context, R.color.colorBackground))

                } else if (it is ResultState.Failed) {

                    hideSuccessView()
                    progressBar.visibility = View.GONE
                    tryAgainButton.visibility = View.VISIBLE
                    tryAgainButton.setText(it.buttonTextId)
                    textButton.visibility = if (it.shouldShowSupportButton) View.VISIBLE else View.GONE
                    textButton.setText(it.borderlessButtonTextId)
                    sendingDescription.setText(it.descriptionTextId)
                    // The title is built as a leading space, then the status icon aligned to the
                    // text bottom, then three spaces, then the status title string.
                    sendingTitle.text = CustomStringBuilder(" ")
                        .append(context, it.iconResId, CustomStringBuilder.ImageAlign.BOTTOM)
                        .append("   ").append(resourceHelper.getString(it.status.titleTextId))
                        .build()

                    toolbar.apply {
                        setNavigationIcon(it.status.navigationIconId)
                        setTitle(it.status.toolbarTextId)
                    }

                }

                // This binding is made inside the resultState handler, so each result emission
                // adds another subscription of loadingChatProgress to the same visibility
                // consumer.
                pm.loadingChatProgress bindTo layoutProgressWithText.visibility()
            }

            // A finished fax makes the cancellation prompt obsolete
            pm.resultState bindTo { resultState ->
                if (resultState == ResultState.Success) {
                    closeCancellationDialog()
                }
            }

            pm.progressInPercent bindTo { percent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and later the bar animates to the new value unless the value is 0.
                    // For example, 40 animates but a reset to 0 jumps at once. Older versions only
                    // have the plain setter.
                    progressBar.setProgress(percent, percent != 0)
                } else {
                    progressBar.progress = percent
                }
            }

            textButton.clicks() bindTo pm.textButtonClicks
            tryAgainButton.clicks() bindTo pm.tryAgainClicks
            okButton.clicks() bindTo pm.okButtonClicks

            pm.navigateToPreviousScreen bindTo {
                // navigateToPreviousScreen also tells the host screen to go back, whereas
                // navigateToFaxesHistoryScreen below only dismisses the sheet.
                closeDialogFragmentAndHostScreen()
            }

            pm.navigateToFaxesHistoryScreen bindTo {
                closeDialogFragment()
            }

            // The prompt binding uses the inflated sheet view for its context, so the prompt takes
            // its theme from there.
            createDialog(pm, localView!!)
        }
    }

    override fun providePresentationModel(): SendingFaxPm = KoinJavaComponent.get(SendingFaxPm::class.java)

    /**
     * The InProgress and Failed branches call this to hide the success group; the Success branch
     * calls showSuccessView to show it.
     */
    private fun View.hideSuccessView() {
        okIcon.visibility = View.GONE
        sentTitle.visibility = View.GONE
        sentDescription.visibility = View.GONE
        okButton.visibility = View.GONE
    }

    private fun View.showSuccessView() {
        okIcon.visibility = View.VISIBLE
        sentTitle.visibility = View.VISIBLE
        sentDescription.visibility = View.VISIBLE
        okButton.visibility = View.VISIBLE
    }
}
