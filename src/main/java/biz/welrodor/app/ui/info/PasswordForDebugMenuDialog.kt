/*
 * Asks for the debug menu password in a dialog. Confirm checks the text with PasswordUtils: a
 * valid password closes the dialog and goes to the target controller, and a wrong one marks the
 * field and leaves the dialog open. Cancel closes the dialog without a reply.
 */
package biz.welrodor.app.ui.info

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import biz.welrodor.app.R
import biz.welrodor.app.encryption.PasswordUtils
import biz.welrodor.app.ui.common.DialogController
import com.bluelinelabs.conductor.Controller
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

/**
 * Asks for the password of the debug menu; only a password that PasswordUtils accepts reaches the
 * target controller.
 */
class PasswordForDebugMenuDialog(args: Bundle? = null) : DialogController(args) {

    interface ResponseListener {
        fun onGetPasswordDialogResponse(password: String)
    }

    companion object {
        /**
         * The target must implement ResponseListener, or the cast fails when a valid password is
         * entered.
         */
        fun newInstance(targetController: Controller) = PasswordForDebugMenuDialog().apply {
            this.targetController = targetController
        }
    }

    override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
        val rootView = inflater.inflate(R.layout.dialog_debug_menu_password, null)
        val passwordView = rootView.findViewById<TextInputEditText>(R.id.passwordEditTextView)
        val dialog = MaterialAlertDialogBuilder(rootView.context)
            .setTitle(R.string.debug_menu_password_title)
            .setView(rootView)
            .setPositiveButton(R.string.confirm, null)
            .setNegativeButton(R.string.cancel) { _, _ -> dismissDialog() }
            .create()
        // The confirm button is taken over so that a wrong password keeps the dialog open.
        dialog.setOnShowListener {
            // The button exists only once the dialog is shown, which is why it is looked up in the
            // show listener.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val password = passwordView.text.toString()
                // An exception thrown by the check counts as a wrong password.
                if (runCatching { PasswordUtils.isPasswordValid(password) }.getOrDefault(false)) {
                    // The dialog closes before the target gets the password.
                    dismissDialog()
                    (targetController as ResponseListener).onGetPasswordDialogResponse(password)
                } else {
                    // The field's error text stays on until it is cleared.
                    passwordView.error = rootView.context.getString(R.string.debug_menu_wrong_password)
                }
            }
        }
        // The dialog is handed to DialogController, which shows, hides and dismisses it.
        return dialog
    }
}
