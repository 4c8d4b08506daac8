/*
 * Shows a bottom sheet of radio buttons for picking a sent-faxes filter and reports the pick to a
 * listener. The current filter arrives in the bundle built by newInstance. onAttach resolves the
 * listener from the target controller or the activity. onCreateDialog inflates the layout, labels
 * and checks the buttons, then wires the change handler, which reports the matching
 * FaxesFilterType and closes the dialog.
 */
package biz.welrodor.app.ui.sent_faxes_list.filter

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.DialogController
import com.bluelinelabs.conductor.Controller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton

class FaxesFilterDialog(args: Bundle) : DialogController(args) {

  /**
   * Lazy, so the bundle is read on first use; the cast throws if the argument is missing or of
   * another type.
   */
  private val filterType: FaxesFilterType by lazy {
    args.getParcelable<Parcelable>(ARGS_CURRENT_FILTER) as FaxesFilterType
  }

  private var listener: OnFilterChangeListener? = null

  private fun inflateRadioButtonsText(view: View) {
    with(view.findViewById<RadioGroup>(R.id.selectFilterGroup)) {
      for (i in 0 until childCount) {
        val child = getChildAt(i)
        // Each radio child gets the label of the entry whose indexOnScreen equals its position, or
        // empty text when no entry matches.
        if (child is MaterialRadioButton && i < FaxesFilterType.values().size)
          child.text = FaxesFilterType.values().firstOrNull { it.indexOnScreen == i }
              ?.let { view.context.getString(it.textId) } ?: ""
      }
    }
  }

  private fun inflateRadioGroup(view: View) {
    inflateRadioButtonsText(view)
    // The initial check is applied before the listener is attached, so it does not fire the
    // handler and dismiss the dialog at once.
    setCheckedRadioButton(view)
    setOnCheckedChangeListener(view)
  }

  private fun setCheckedRadioButton(view: View) {
    val child = view.findViewById<RadioGroup>(R.id.selectFilterGroup).getChildAt(filterType.indexOnScreen)
    if (child is MaterialRadioButton) child.isChecked = true
  }

  private fun setOnCheckedChangeListener(view: View) {
    view.findViewById<RadioGroup>(R.id.selectFilterGroup).setOnCheckedChangeListener { radioGroup, checkedId ->
      val index = radioGroup.indexOfChild(radioGroup.findViewById<View>(checkedId))
      listener?.onFilterChanged(FaxesFilterType.values().firstOrNull { it.indexOnScreen == index }
          ?: FaxesFilterType.ALL)
      dismissDialog()
    }
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    // The target controller takes precedence over the activity; if neither implements the
    // interface, attaching throws.
    listener = when (targetController) {
      is OnFilterChangeListener -> targetController as OnFilterChangeListener
      else -> when (activity) {
        is OnFilterChangeListener -> activity as OnFilterChangeListener
        else -> throw IllegalStateException("Activity or target controller must implement OnFilterChangeListener.")
      }
    }
  }

  override fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog {
    val dialog = BottomSheetDialog(activity!!)
    val view = dialog.layoutInflater.inflate(R.layout.dialog_faxes_filter, null)
    inflateRadioGroup(view)
    dialog.setContentView(view)
    dialog.setOnShowListener { di ->
      val frameLayout =
          (di as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
      val coordinatorLayout = frameLayout.parent as CoordinatorLayout
      val behavior = BottomSheetBehavior.from(frameLayout)
      // Peek height equals the sheet's laid-out height so it opens fully expanded; this runs on
      // show because the height is known only after layout.
      behavior.peekHeight = frameLayout.height
      val coordLayoutParams = coordinatorLayout.parent
      coordLayoutParams.requestLayout()
    }
    return dialog
  }

  interface OnFilterChangeListener {

    fun onFilterChanged(pickedServerName: FaxesFilterType)
  }

  companion object {

    const val FILTER_SENT_FAXES_DIALOG_TAG = "filter_sent_faxes_dialog_tag"

    private const val ARGS_CURRENT_FILTER = "args_current_filter"
    private const val ARGS_DIALOG_TAG = "args_dialog_tag"

    /**
     * The default tag lets callers pass only the target and the current filter; the target
     * receives the pick if it implements the listener.
     */
    fun newInstance(dialogTag: String =
                        FILTER_SENT_FAXES_DIALOG_TAG,
                    targetController: Controller,
                    filter: FaxesFilterType) =
        FaxesFilterDialog(Bundle().apply {
          putString(ARGS_DIALOG_TAG, dialogTag)
          putParcelable(ARGS_CURRENT_FILTER, filter)
        }).apply { this.targetController = targetController }
  }
}
