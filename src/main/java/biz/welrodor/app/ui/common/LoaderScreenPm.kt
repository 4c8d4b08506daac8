package biz.welrodor.app.ui.common

import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

/**
 * Base of the presentation models whose screen loads its content: the model says how the loading
 * stands, and the screen's placeholder shows it; a click on the placeholder's repeat button comes
 * back as repeatClicks.
 */
abstract class LoaderScreenPm : ScreenPm() {

    enum class LoadingState {
        LOADING,
        LOADED_DATA,
        LOADED_NO_DATA,
        LOADED_ERROR
    }

    /**
     * Starts at LOADING, so the placeholder shows progress until the model reports a result.
     */
    val loadingState = state(LoadingState.LOADING)

    val repeatClicks = action<Unit>()
}
