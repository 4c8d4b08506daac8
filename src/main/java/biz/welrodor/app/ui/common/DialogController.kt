/*
 * Puts a dialog inside a Conductor controller so that the router owns it. Showing the dialog
 * pushes this controller, attaching it shows the dialog and detaching hides it. Destroying its
 * view dismisses the dialog without popping the controller again, and a dismissal by the user or
 * by code pops the controller once.
 */
package biz.welrodor.app.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler

/**
 * A dialog shown as a controller on the router, above the screen that shows it, so that it
 * outlives configuration changes with the router; dismissing the dialog pops it.
 */
abstract class DialogController(args: Bundle? = null) : Controller(args) {

    var dialog: Dialog? = null
        private set

    /**
     * Guards against a second pop when dismissDialog runs both from code and from the dismiss
     * listener that follows.
     */
    private var dismissed = false

    abstract fun onCreateDialog(inflater: LayoutInflater, savedViewState: Bundle?): Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The dialog is built without saved view state, because null is always passed here.
        dialog = onCreateDialog(inflater, null).apply {
            setOwnerActivity(activity!!)
            setOnDismissListener { dismissDialog() }
        }
        // The dialog draws in its own window, so the router only gets an empty placeholder view.
        return View(container.context)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        dialog?.show()
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Hiding rather than dismissing keeps the same dialog ready to show again when the
        // controller reattaches.
        dialog?.hide()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // The listener is removed first, so a dismiss caused by view teardown doesn't pop the
        // controller.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
    }

    fun showDialog(router: Router, tag: String?) {
        // Resetting the flag lets a controller that was shown before be dismissed again.
        dismissed = false
        // A SimpleSwapChangeHandler built with false keeps the screen below in place, so the
        // dialog appears over it.
        router.pushController(
            RouterTransaction.with(this)
                .pushChangeHandler(SimpleSwapChangeHandler(false))
                .popChangeHandler(SimpleSwapChangeHandler(false))
                .tag(tag)
        )
    }

    fun dismissDialog() {
        if (dismissed) return
        dismissed = true
        router.popController(this)
    }
}
