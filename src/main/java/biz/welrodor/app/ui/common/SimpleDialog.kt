/*
 * Shows a Material alert dialog configured entirely through its argument Bundle and reports which
 * button was pressed to a listener, together with a tag. newInstance writes the options, the lazy
 * properties read them back, onAttach resolves the listener, and the buttons built in
 * onCreateDialog dismiss the dialog and then notify whatever listener onAttach found.
 */
package biz.welrodor.app.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Dialog Controller that may be launched within the application.
 */
class SimpleDialog(args: Bundle) : DialogController(args) {

    /**
     * Implemented by the target controller or by the activity; the tag lets one implementer tell
     * several dialogs apart, and isOk is true only for the positive button.
     */
    interface ResponseListener {

        fun onSimpleDialogResponse(tag: String, isOk: Boolean)

    }

    companion object {

        private const val ARGS_TITLE = "args_title"
        private const val ARGS_MESSAGE = "args_message"
        private const val ARGS_OK = "args_ok"
        private const val ARGS_CANCEL = "args_cancel"
        private const val ARGS_CANCELABLE = "args_cancelable"
        private const val ARGS_DIALOG_TAG = "args_dialog_tag"
        private const val ARGS_REQUIRES_LISTENER = "args_requires_listener"

        private const val DEFAULT_TAG = "SimpleDialog"

        /**
         * [title] leave as null to hide the title of dialog
         * [cancel] leave as null to hide canceling button
         * [cancelable] whether the dialog can be cancelled
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            ok: String,
            cancel: String? = null,
            cancelable: Boolean = true,
            dialogTag: String = DEFAULT_TAG,
            requiresListener: Boolean = true,
            targetController: Controller? = null
        ) = SimpleDialog(
            Bundle().apply {
                // Options are kept in the arguments rather than in fields, so a controller rebuilt
                // from its Bundle gets the same configuration.
                putString(ARGS_TITLE, title)
                putString(ARGS_MESSAGE, message)
                putString(ARGS_OK, ok)
                putString(ARGS_CANCEL, cancel)
                putBoolean(ARGS_CANCELABLE, cancelable)
                putString(ARGS_DIALOG_TAG, dialogTag)
                putBoolean(ARGS_REQUIRES_LISTENER, requiresListener)
            }
        ).apply {
            // A target controller set here is checked before the activity when onAttach looks for
            // a listener.
            this.targetController = targetController
        }
    }

    private var listener: ResponseListener? = null

    private val title by lazy { args.getString(ARGS_TITLE) }
    private val message by lazy { args.getString(ARGS_MESSAGE) }
    private val ok by lazy { args.getString(ARGS_OK) }
    private val cancel by lazy { args.getString(ARGS_CANCEL) }
    private val cancelable by lazy { args.getBoolean(ARGS_CANCELABLE) }
    private val dialogTag by lazy {
        // Falls back to the default tag if the argument is missing.
        args.getString(ARGS_DIALOG_TAG) ?: DEFAULT_TAG
    }
    private val requiresListener by lazy { args.getBoolean(ARGS_REQUIRES_LISTENER) }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // With requiresListener false the listener stays null and both buttons only dismiss.
        if (requiresListener) {
            // A target controller that does not implement ResponseListener is passed over for the
            // activity; if neither implements it, attaching fails with IllegalStateException.
            listener = (targetController as? ResponseListener)
                ?: activity as? ResponseListener
                    ?: throw IllegalStateException(
                        "Activity or target controller must implement ResponseListener."
                    )
        }
    }

    override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
        // A null title or message goes straight to the builder; dismissing by back press or
        // outside touch, when cancelable, notifies no listener.
        val builder = MaterialAlertDialogBuilder(inflater.context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(ok) { _, _ ->
                dismissDialog()
                listener?.onSimpleDialogResponse(dialogTag, true)
            }
        // No negative button is added when cancel is null, so the only response that can be
        // reported is true.
        cancel?.let {
            builder.setNegativeButton(it) { _, _ ->
                dismissDialog()
                listener?.onSimpleDialogResponse(dialogTag, false)
            }
        }
        return builder.create()
    }

}
