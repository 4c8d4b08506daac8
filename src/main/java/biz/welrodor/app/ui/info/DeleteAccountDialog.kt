/*
 * Shows a confirmation dialog for deleting the account that cannot be cancelled, and reports the
 * choice, with the dialog's tag, to a ResponseListener. newInstance puts the tag into the
 * arguments and sets the target controller, and onAttach resolves the listener that the button
 * handlers call. Cancel dismisses the dialog and reports false. The positive button keeps the
 * dialog open, shows progress and reports true.
 */
package biz.welrodor.app.ui.info

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import biz.welrodor.app.R
import biz.welrodor.app.extension.visible
import biz.welrodor.app.ui.common.DialogController
import com.bluelinelabs.conductor.Controller

class DeleteAccountDialog(args: Bundle): DialogController(args) {

    companion object {
        private const val ARGS_DIALOG_TAG = "args_dialog_tag"
        private const val DEFAULT_TAG = "DeleteAccountDialog"

        /**
         * Keeping the tag in the arguments bundle lets dialogTag read it back when the controller
         * is rebuilt from that bundle.
         */
        fun newInstance(dialogTag: String = DeleteAccountDialog.DEFAULT_TAG, targetController: Controller): DeleteAccountDialog {
            val dialog = DeleteAccountDialog(Bundle().apply {
                putString(ARGS_DIALOG_TAG, dialogTag)
            })
            dialog.targetController = targetController
            return dialog
        }
    }

    private val dialogTag: String by lazy {
        args.getString(ARGS_DIALOG_TAG) ?: DEFAULT_TAG
    }

    private var listener: ResponseListener? = null

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The target controller wins over the activity; if neither implements ResponseListener,
        // attaching fails with IllegalStateException.
        listener =
            if (targetController is ResponseListener) {
                targetController as ResponseListener
            } else if (activity is ResponseListener) {
                activity as ResponseListener
            } else {
                throw IllegalStateException("Activity or target controller must implement ResponseListener.")
            }
    }

    override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
        val view = inflater.inflate(R.layout.layout_delete_account, null)
        // The positive button gets no listener here and its handler is set in the show listener
        // instead, so a click does not auto-dismiss the dialog.
        val dialog = AlertDialog.Builder(activity!!)
            .setTitle(R.string.info_delete_account_alert_title)
            .setCancelable(false)
            .setView(view)
            .setPositiveButton(R.string.info_delete_account_alert_positive_button, null)
            .setNegativeButton(R.string.cancel) { _, _ ->
                dismissDialog()
                listener?.onDeleteAccountDialogResponse(dialogTag, false)
            }.create()
        dialog.setOnShowListener {
            // The dialog's buttons are only available from getButton once it has been shown, which
            // is why this runs in the show listener.
            val positiveButton = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
            positiveButton.setOnClickListener {
                view.findViewById<View>(R.id.deleteAccountMessage)?.visible(false)
                view.findViewById<View>(R.id.progressGroup)?.visible(true)
                // With both buttons disabled and setCancelable(false), the user can no longer
                // close or resubmit the dialog while the request runs.
                positiveButton.isEnabled = false
                negativeButton.isEnabled = false
                listener?.onDeleteAccountDialogResponse(dialogTag, true)
            }
        }
        return dialog
    }

    interface ResponseListener {
        fun onDeleteAccountDialogResponse(tag: String, isOk: Boolean)
    }
}
