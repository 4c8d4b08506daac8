/*
 * Extension functions on Conductor's Router for pushing, replacing, popping and finding
 * controllers. goTo and setRoot tag each controller with its class name, which lets backTo,
 * findScreen and showDialog's default tag find them later by type. findByTag searches this router
 * first and then recurses into the child routers of the backstack controllers.
 */
package biz.welrodor.app.extension

import biz.welrodor.app.ui.common.DialogController

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

//-------------------------------------------------------------------------------
//
//       Controller navigation
//
//-------------------------------------------------------------------------------


fun Router.goTo(screen: Controller, pushChangeHandler: ControllerChangeHandler? = null, popChangeHandler: ControllerChangeHandler? = null) {
    // Because the tag is the class name, two instances of the same class share a tag and tag
    // lookups cannot tell them apart.
    val transaction = RouterTransaction.with(screen).tag(screen.javaClass.name)

    pushChangeHandler?.let {
        transaction.pushChangeHandler(it)
    }

    popChangeHandler?.let {
        transaction.popChangeHandler(it)
    }

    pushController(transaction)
}

fun Router.setRoot(screen: Controller) {
    val transaction = RouterTransaction.with(screen).tag(screen.javaClass.name)
    setRoot(transaction)
}

fun Router.back(): Boolean {
    // Returns false with one or zero controllers, so the root is never popped and the caller can
    // handle back itself.
    return if (backstackSize > 1) {
        popCurrentController()
        true
    } else {
        false
    }
}

inline fun <reified T: Controller> Router.backTo() {
    // popToTag is tried only when more than one controller is stacked, and it relies on the
    // class-name tag set by goTo or setRoot.
    if (backstackSize > 1) {
        popToTag(T::class.java.name)
    }
}

// Show dialog as controller
fun Router.showDialog(dialog: DialogController, tag: String? = null) {
    // A controller already shown under the same tag is popped first, so the new dialog replaces it
    // rather than stacking on top.
    val oldController = getControllerWithTag(tag ?: dialog.javaClass.name)
    oldController?.let { popController(it) }
    dialog.showDialog(this, tag)
}

fun Router.hideDialog(tag: String) {
    val oldController = getControllerWithTag(tag)
    oldController?.let { popController(it) }
}

inline fun <reified T : Controller> Router.findScreen(): T? {
    return findByTag(T::class.java.name) as? T
}

fun Router.getCurrentController(): Controller? {
    return if (backstackSize > 0) {
        // The top of the backstack is its last entry.
        backstack[backstackSize - 1].controller()
    } else {
        null
    }
}

fun Router.find(screenInstanceId: String?): Controller? {
    return screenInstanceId?.let {
        getControllerWithInstanceId(screenInstanceId)
    }
}

fun Router.findByTag(tag: String?): Controller? {
    // A null tag returns null without any search.
    val subClass = tag ?: return null
    // The first match wins: this router's own tag lookup comes first, then each backstack
    // controller's child routers are searched in order, recursively.
    return getControllerWithTag(subClass)
            ?: backstack.firstNotNullOfOrNull { transaction ->
                transaction.controller().let { controller ->
                    controller.childRouters.firstNotNullOfOrNull { childRouter ->
                        childRouter.findByTag(subClass)
                    }
                }
            }
}

// Transitions
fun Router.goToWithFadeAnimation(screen: Controller) {
    goTo(screen, FadeChangeHandler(false), FadeChangeHandler(false))
}
