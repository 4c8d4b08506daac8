/*
 * A vertical, centred LinearLayout with three display modes for screen content: hidden, a progress
 * spinner, or a message built from an optional image, text and action button. Every public call
 * goes through setState, which picks one of the private state setters. The message mode only hides
 * the progress bar and leaves showMessage to decide which child views appear. The view starts
 * hidden. showNoDataPlaceholder and showNoInternetConnectionPlaceholder are preset showMessage
 * calls with fixed strings and icons.
 */
package biz.welrodor.app.ui.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import biz.welrodor.app.R
import biz.welrodor.app.extension.visible

class PlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        private val DEFAULT_STATE = State.EMPTY
    }

    private val imageView: ImageView
    private val messageView: TextView
    private val repeatButton: Button
    private val progressBar: ProgressBar

    init {
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // findViewById calls below find them here.
        val view = inflate(context, R.layout.layout_placeholder, this)

        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER

        imageView = view.findViewById(R.id.image)
        messageView = view.findViewById(R.id.message)
        repeatButton = view.findViewById(R.id.repeatButton)
        progressBar = view.findViewById(R.id.progress)

        // Starts in EMPTY, so the placeholder stays invisible until one of the show methods is
        // called.
        setState(DEFAULT_STATE)
    }

    private enum class State {
        LOADING, MESSAGE, EMPTY
    }

    private fun setEmptyState() {
        // Only the container is hidden, and the children keep their last visibility. The next
        // setLoadingState or showMessage call sets each child again.
        visible(false)
    }

    private fun setLoadingState() {
        imageView.visible(false)
        messageView.visible(false)
        repeatButton.visible(false)
        progressBar.visible(true)
        visible(true)
    }

    /**
     * Leaves the image, message and button alone, because showMessage sets each of them right
     * after calling this.
     */
    private fun setMessageState() {
        progressBar.visible(false)
        visible(true)
    }

    private fun setState(state: State) {
        when (state) {
            State.LOADING -> setLoadingState()
            State.EMPTY -> setEmptyState()
            State.MESSAGE -> setMessageState()
        }
    }

    fun hidePlaceholder() {
        setState(State.EMPTY)
    }

    fun showMessage(
        @DrawableRes imageResId: Int? = null, message: String? = null, buttonText: String? = null,
        buttonListener: View.OnClickListener? = null
    ) {
        setState(State.MESSAGE)

        imageView.visible(imageResId != null)
        imageResId?.let {
            findViewById<ImageView>(R.id.image).setImageResource(it)
        }

        // Each optional argument shows its view when it is non-null and hides it when it is null,
        // so an earlier message's text or image does not stay visible.
        messageView.visible(message != null)
        message?.let {
            messageView.text = message
        }

        // The button appears only when a listener is given, so buttonText without a listener
        // leaves it hidden. For example, showNoDataPlaceholder passes neither and gets no button.
        repeatButton.visible(buttonListener != null)
        buttonText?.let {
            repeatButton.text = buttonText
        }
        buttonListener?.let {
            repeatButton.setOnClickListener(it)
        }
    }

    fun showNoDataPlaceholder() {
        val message = context.getString(R.string.placeholder_view_no_data)

        showMessage(R.drawable.ic_inbox_gray_35dp, message)
    }

    fun showNoInternetConnectionPlaceholder(listener: OnClickListener) {
        val message = context.getString(R.string.placeholder_view_no_internet_connection)
        val buttonText = context.getString(R.string.placeholder_view_repeat)

        showMessage(R.drawable.ic_signal_wifi_off_gray_48dp, message, buttonText, listener)
    }

    fun showProgress() {
        setState(State.LOADING)
    }
}
