/*
 * Shows a non-cancelable dialog that asks for an email, prefills it from the AccountHistoryBundle
 * in its arguments, and reports the outcome to a ResponseListener. newInstance stores the bundle
 * and sets the target controller. onAttach then picks the listener, so attachment must happen
 * before any button press. The positive button stays disabled until the text fully matches
 * Android's email pattern, and it is rechecked on every edit. Confirming passes the typed text on,
 * while cancelling dismisses the dialog and notifies the listener.
 */
package biz.welrodor.app.ui.info

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.app.Dialog
import android.content.DialogInterface

import biz.welrodor.app.R
import biz.welrodor.app.ui.common.DialogController
import biz.welrodor.app.extension.hideKeyboard

import com.bluelinelabs.conductor.Controller
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

import androidx.appcompat.app.AlertDialog

class GetAccountHistoryDialog(args: Bundle) : DialogController(args) {

    /**
     * Listener interface to receive host's response events.
     * Activity or any other controller which puts this dialog into backstack
     * must implement this interface, otherwise app will crash.
     */
    interface ResponseListener {
        fun onGetAccountHistoryDialogCancel()
        fun onGetAccountHistoryDialogResponse(email: String)
    }

    companion object {
        const val GET_ACCOUNT_HISTORY_DIALOG_TAG = "get_account_history_dialog_tag"

        /**
         * The bundle goes into the arguments that the lazy email property reads later; the target
         * controller is the first listener candidate in onAttach.
         */
        fun newInstance(accountHistoryBundle: AccountHistoryBundle, targetController: Controller) = GetAccountHistoryDialog(
                Bundle().apply {
                    putParcelable(ARGS_DIALOG_BUNDLE, accountHistoryBundle)
                }
        ).apply {
            this.targetController = targetController
        }

        private const val ARGS_DIALOG_BUNDLE = "args_dialog_email"
    }

    /**
     * Resolved once, on first access; the cast fails if the arguments hold no AccountHistoryBundle
     * under that key.
     */
    private val email: String by lazy {
        (args.getParcelable<Parcelable>(ARGS_DIALOG_BUNDLE) as AccountHistoryBundle).email
    }
        private var listener: ResponseListener? = null

    override fun onAttach(view: View) {
        super.onAttach(view)
        // When both implement the interface, the target controller wins over the activity; when
        // neither does, attaching crashes on purpose.
        listener = when {
            targetController is ResponseListener -> {
                targetController as ResponseListener
            }
            activity is ResponseListener -> {
                activity as ResponseListener
            }
            else -> {
                throw IllegalStateException("Activity or target controller must implement ResponseListener.")
            }
        }
    }

    override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
        val rootView = inflater.inflate(R.layout.layout_get_account_history, null)
        val emailInputView = rootView.findViewById<TextInputEditText>(R.id.emailEditTextView)!!

        val dialog = MaterialAlertDialogBuilder(rootView.context)
                .setTitle(R.string.info_get_account_history_alert_title)
                .setCancelable(false)
                .setView(rootView)
                .setPositiveButton(R.string.info_get_account_history_alert_positive_button) { _, _ ->
                    emailInputView.hideKeyboard()
                    // Sends the raw text without rechecking it, since the button can only be
                    // pressed while isValidEmail accepts the current text.
                    listener?.onGetAccountHistoryDialogResponse(emailInputView.text.toString())
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    emailInputView.hideKeyboard()
                    // The dialog is dismissed before the listener is told, so the listener never
                    // sees it still open.
                    dismissDialog()
                    listener?.onGetAccountHistoryDialogCancel()
                }
                .create()

        dialog.setOnShowListener {
            // AlertDialog creates its buttons only when shown, so the positive button is fetched
            // inside the show listener rather than right after create().
            val button = (this@GetAccountHistoryDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            // Starts disabled so a blank field cannot be submitted. A prefilled "abc" keeps it
            // off, while a prefill that matches the pattern turns it on.
            button.isEnabled = false
            if (email.isNotEmpty()) {
                emailInputView.setText(email)
                button.isEnabled = isValidEmail(this.email)
            } else {
                emailInputView.requestFocus()
            }
            // The watcher is added after the prefill, so the setText above does not trigger it.
            // Each later edit sets the enabled state anew.
            emailInputView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    button.isEnabled = isValidEmail(editable.toString())
                }

                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // do nothing
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // do nothing
                }
            })
        }

        return dialog
    }

    /**
     * An empty string never matches the pattern, so a cleared field disables the button again.
     */
    private fun isValidEmail(str: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(str).matches()
    }
}
