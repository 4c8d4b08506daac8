/*
 * Shows a rate-us prompt whose text, button styling and tag travel in an arguments Bundle packed
 * by newInstance, which also sets the target controller. When attached, the dialog picks a
 * listener: the target controller first, then the activity, and it throws if neither implements
 * ResponseListener. onCreateDialog inflates the layout, fills the title and message, and styles
 * the rate-now button. Each of the three buttons dismisses and then reports its choice with the
 * dialog tag, while cancelling reports onCanceled.
 */
package biz.welrodor.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import biz.welrodor.app.R
import com.bluelinelabs.conductor.Controller

class RateUsDialog(args: Bundle) : DialogController(args) {

    /**
     * Read lazily from the arguments on first use; title and message can be null, because
     * newInstance stores null when none is given.
     */
    private val title by lazy { args.getString(ARGS_TITLE) }
    private val message by lazy { args.getString(ARGS_MESSAGE) }
    private val rateNowTextSize by lazy { args.getFloat(ARGS_RATE_NOW_TEXT_SIZE) }
    /**
     * Passed as the style argument of setTypeface, applied on top of the button's current
     * typeface.
     */
    private val rateNowTextTypeface by lazy { args.getInt(ARGS_RATE_NOW_TEXT_TYPEFACE) }
    private val dialogTag by lazy { args.getString(ARGS_DIALOG_TAG) }

    /**
     * Assigned in onAttach; handlers use safe calls, so with no listener a click only dismisses.
     */
    private var listener: ResponseListener? = null

    interface ResponseListener {
        fun onRateNowClick(tag: String)
        fun onRateLaterClick(tag: String)
        fun onDontRateClick(tag: String)
        fun onCanceled(tag: String)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The target controller wins when both it and the activity implement the interface.
        listener = when {
            this.targetController is ResponseListener -> targetController as ResponseListener
            activity is ResponseListener -> activity as ResponseListener
            else -> throw IllegalStateException("Activity or target controller must implement ResponseListener.")
        }
    }

    override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
        val view = inflater.inflate(R.layout.layout_rate_us, null)

        val rateUsTitle = view.findViewById<TextView>(R.id.rateUsTitle)
        rateUsTitle.text = title

        val rateUsMessage = view.findViewById<TextView>(R.id.rateUsMessage)
        rateUsMessage.text = message

        val rateNowButton = view.findViewById<Button>(R.id.rateNowButton)
        // Size is in dp, so 18 means 18dp scaled by screen density.
        rateNowButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, rateNowTextSize)
        rateNowButton.setTypeface(rateNowButton.typeface, rateNowTextTypeface)
        rateNowButton.setOnClickListener {
            // The dialog dismisses before reporting, and dialogTag lets one listener tell several
            // dialogs apart.
            dismissDialog()
            listener?.onRateNowClick(dialogTag)
        }

        view.findViewById<Button>(R.id.rateLaterButton).apply {
            setOnClickListener {
                dismissDialog()
                listener?.onRateLaterClick(dialogTag)
            }
        }

        view.findViewById<Button>(R.id.dontRateButton).apply {
            setOnClickListener {
                dismissDialog()
                listener?.onDontRateClick(dialogTag)
            }
        }

        // activity!! throws if the controller has no activity when the dialog is built.
        return AlertDialog.Builder(activity!!)
                .setView(view)
                .setOnCancelListener {
                    listener?.onCanceled(dialogTag)
                }
                .create()
    }

    companion object {

        private const val ARGS_TITLE = "args_title"
        private const val ARGS_MESSAGE = "args_message"
        private const val ARGS_RATE_NOW_TEXT_SIZE = "args_rate_now_text_size"
        private const val ARGS_RATE_NOW_TEXT_TYPEFACE = "args_rate_now_text_typeface"
        private const val ARGS_DIALOG_TAG = "args_dialog_tag"

        private const val DEFAULT_TAG = "RateUsDialog"

        fun newInstance(
                title: String? = null,
                message: String? = null,
                rateNowTextSize: Float,
                rateNowTextTypeface: Int,
                dialogTag: String = DEFAULT_TAG,
                targetController: Controller
        ): RateUsDialog {
            // The targetController is set after construction, so onAttach can find it.
            val wrapper = Bundle()
            wrapper.putString(ARGS_TITLE, title)
            wrapper.putString(ARGS_MESSAGE, message)
            wrapper.putFloat(ARGS_RATE_NOW_TEXT_SIZE, rateNowTextSize)
            wrapper.putInt(ARGS_RATE_NOW_TEXT_TYPEFACE, rateNowTextTypeface)
            wrapper.putString(ARGS_DIALOG_TAG, dialogTag)

            val dialog = RateUsDialog(wrapper)
            dialog.targetController = targetController
            return dialog
        }
    }
}
