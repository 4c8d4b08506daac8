package biz.welrodor.app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import me.dmdev.rxpm.base.PmController
import me.dmdev.rxpm.bindTo

/**
 * Base of the screens: inflates screenLayout, lets the screen set up its view in onInitView and
 * bind its presentation model in onBindPresentationModel, and shows the model's alerts.
 */
abstract class Screen<PM : ScreenPm>(args: Bundle? = null) : PmController<PM>(args) {

    abstract val screenLayout: Int

    /**
     * Whether the screen's content keeps clear of the window's bottom inset.
     */
    open val fitWindowBottomOffset = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(screenLayout, container, false).also {
            // When true, the view is padded by the window's insets; it is off unless a screen opts
            // in.
            it.fitsSystemWindows = fitWindowBottomOffset
            // The saved state given here is always null.
            onInitView(it, null)
        }

    open fun onInitView(view: View, savedViewState: Bundle?) {}

    /**
     * The alerts are bound here, so that they show whether or not a screen's own binding calls
     * super.
     */
    override fun onBindPresentationModel(pm: PM) {
        pm.showAlert bindTo { showAlert(null, it) }
        pm.showAlertWithTitle bindTo { showAlert(it.first, it.second) }
        // The view exists while the model is bound, and the screen's own bindings come after the
        // alerts.
        onBindPresentationModel(view!!, pm)
    }

    open fun onBindPresentationModel(view: View, pm: PM) {}

    protected fun showAlert(title: String?, message: String) {
        // A null title gives an alert with no title; the alert needs the activity, which is there
        // while the model is bound.
        MaterialAlertDialogBuilder(activity!!)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
