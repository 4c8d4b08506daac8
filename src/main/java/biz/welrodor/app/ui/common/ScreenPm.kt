package biz.welrodor.app.ui.common

import biz.welrodor.app.navigation.Back
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command

/**
 * Base of the screens' presentation models: alerts for the screen to show, and a back action that
 * goes back. A model that handles back itself overrides backAction with a plain action.
 */
abstract class ScreenPm : PresentationModel() {

    private val navigateBack = action<Unit>()

    /**
     * A plain action put here gets the clicks instead, and navigateBack then gets no input, so no
     * Back is sent.
     */
    open val backAction = navigateBack

    val showAlert = command<String>()

    val showAlertWithTitle = command<Pair<String, String>>()

    override fun onCreate() {
        super.onCreate()
        // The subscription ends when the model is destroyed.
        navigateBack.observable.subscribe { sendNavigationMessage(Back()) }.untilDestroy()
    }
}
