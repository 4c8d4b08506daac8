/*
 * Screen view for the cover page form, backed by a CoverPagePm taken from Koin. It binds the three
 * edit texts to the model's input controls and draws a cancel icon at the right end of the sender
 * and contacts fields while the model's visibility states are true. Taps on that icon become clear
 * actions. The toolbar's navigation button feeds the back action and its done menu item feeds done
 * clicks. On detach the keyboard is hidden from all three fields before the base class runs.
 */
package biz.welrodor.app.ui.coverpage

import android.os.Bundle
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View

import biz.welrodor.app.R
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.extension.hideKeyboard

import com.google.android.material.textfield.TextInputEditText

import kotlinx.android.synthetic.main.screen_cover_page.view.*

import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import me.dmdev.rxpm.widget.bindTo

import org.koin.java.KoinJavaComponent

class CoverPageScreen : Screen<CoverPagePm>() {

    // Limits the contacts text length relative to the available heap size
    private val maxSymbolsQty = Runtime.getRuntime().maxMemory() / (BYTES_IN_SYMBOL * EXTRA_CAPACITY_MULTIPLIER)

    override val screenLayout get() = R.layout.screen_cover_page
    override val fitWindowBottomOffset = true

    override fun providePresentationModel(): CoverPagePm = KoinJavaComponent.get(CoverPagePm::class.java)

    override fun onDetach(view: View) {
        view.fromEdit.hideKeyboard()
        view.contactsEdit.hideKeyboard()
        view.messageEdit.hideKeyboard()
        super.onDetach(view)
    }

    override fun onInitView(view: View, savedViewState: Bundle?) {
        super.onInitView(view, savedViewState)

        view.toolbar.setNavigationOnClickListener {
            Unit passTo presentationModel.backAction
        }

        view.fromEdit.setOnTouchListener(
            EditTextClearClickListener { Unit passTo presentationModel.fromClearButtonClicks }
        )
        view.contactsEdit.setOnTouchListener(
            EditTextClearClickListener { Unit passTo presentationModel.contactsClearButtonClicks }
        )
        // The limit is maxMemory divided by 16; for example a 268435456-byte heap gives 268435456
        // / (4 * 4) = 16777216 characters. toInt is needed because maxMemory returns a Long.
        view.contactsEdit.filters = arrayOf(InputFilter.LengthFilter(maxSymbolsQty.toInt()))
    }

    override fun onBindPresentationModel(view: View, pm: CoverPagePm) {
        pm.fromEditText bindTo view.fromEdit
        pm.contactsEditText bindTo view.contactsEdit
        pm.messageEditText bindTo view.messageEdit

        // Only the right slot gets a drawable and passing 0 leaves the other slots empty; that
        // right slot is the one EditTextClearClickListener measures, so a hidden icon also
        // disables the clear tap.
        pm.fromClearButtonVisibility bindTo {
            view.fromEdit.setCompoundDrawablesWithIntrinsicBounds(
                NO_DRAWABLE_RES_ID,
                NO_DRAWABLE_RES_ID,
                if (it) R.drawable.ic_cancel_gray_18dp else NO_DRAWABLE_RES_ID,
                NO_DRAWABLE_RES_ID
            )
        }
        pm.contactsClearButtonVisibility bindTo {
            view.contactsEdit.setCompoundDrawablesWithIntrinsicBounds(
                NO_DRAWABLE_RES_ID,
                NO_DRAWABLE_RES_ID,
                if (it) R.drawable.ic_cancel_gray_18dp else NO_DRAWABLE_RES_ID,
                NO_DRAWABLE_RES_ID
            )
        }

        // Returning true marks the done item as handled; any other menu id returns false so it is
        // not consumed here.
        view.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.doneButton -> {
                    Unit passTo pm.doneButtonClicks
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
    }

    // Treats touches on the right compound drawable as clicks on a clear button
    inner class EditTextClearClickListener(private val clearClickListener: () -> Unit) :
        View.OnTouchListener {

        /**
         * Index 2 of compoundDrawables is the right drawable. A touch whose x lies within that
         * drawable's width from the view's right edge is consumed, and only ACTION_UP fires the
         * callback, so the down and move events there never reach the text field. For example, a
         * width of 300 and a 48-pixel drawable means x >= 252 hits. With no right drawable, every
         * touch passes through. Any view other than TextInputEditText throws on its first touch.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (view !is TextInputEditText) throw IllegalStateException("Only TextInputEditText view supported")

            val drawableRight = view.compoundDrawables[DRAWABLE_RIGHT_INDEX] ?: return false

            if (event.x >= view.width - drawableRight.bounds.width()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    clearClickListener()
                }
                return true
            }
            return false
        }
    }

    companion object {
        fun newInstance() = CoverPageScreen()

        const val BYTES_IN_SYMBOL = 4
        const val EXTRA_CAPACITY_MULTIPLIER = 4
        const val NO_DRAWABLE_RES_ID = 0
        const val DRAWABLE_RIGHT_INDEX = 2
    }
}
