/*
 * A debug dialog with one radio button per server, with the current server checked. Checking
 * another server closes the dialog and reports it to the target controller, which must implement
 * OnServerChangeListener or the cast fails.
 */
package biz.welrodor.app.ui.debug_menu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.DialogController
import com.bluelinelabs.conductor.Controller
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lets the debug menu pick the server; the pick goes to the target controller.
 */
class ChangeServerDialog(args: Bundle) : DialogController(args) {

    interface OnServerChangeListener {
        fun onServerChanged(pickedServerName: ServerName)
    }

    companion object {
        private const val ARGS_CURRENT_SERVER = "args_current_server"

        /**
         * Only the server's name is kept in the arguments, so it survives recreation.
         */
        fun newInstance(dialogTag: String, listener: Controller, currentServer: ServerName) =
            ChangeServerDialog(Bundle().apply { putString(ARGS_CURRENT_SERVER, currentServer.name) }).apply {
                targetController = listener
            }
    }

    override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
        val rootView = inflater.inflate(R.layout.screen_server_change, null)
        val radioGroup = rootView.findViewById<RadioGroup>(R.id.hangeServerRadioGroup)
        // The buttons are added before the listener is set, so the button checked at first doesn't
        // count as a pick.
        ServerName.values().forEach { server ->
            radioGroup.addView(RadioButton(rootView.context).apply {
                // Button ids are the ordinal plus one, and the listener subtracts one again. The
                // server with ordinal 2 has id 3, and checking it gives values()[2].
                id = server.ordinal + 1
                text = server.name
                isChecked = server.name == args.getString(ARGS_CURRENT_SERVER)
            })
        }
        // Any change of the checked button both closes the dialog and reports the pick.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            dismissDialog()
            (targetController as OnServerChangeListener).onServerChanged(ServerName.values()[checkedId - 1])
        }
        return MaterialAlertDialogBuilder(rootView.context).setView(rootView).create()
    }
}
