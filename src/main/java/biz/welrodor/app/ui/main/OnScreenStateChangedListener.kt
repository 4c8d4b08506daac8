package biz.welrodor.app.ui.main

/**
 * A tab of the primary screen that is told when it becomes the selected tab and when it stops
 * being it.
 */
interface OnScreenStateChangedListener {

    /**
     * Sent with SELECTED when the tab becomes the shown one, and NOT_SELECTED when another tab
     * replaces it.
     */
    fun onStateChanged(state: ScreenState)

    enum class ScreenState {
        SELECTED,
        NOT_SELECTED
    }
}
