package biz.welrodor.app.ui.main

/**
 * A tab of the primary screen that reloads its content when the app asks it to.
 */
interface ForceUpdateScreen {

    /**
     * Called each time the app brings up the sent-faxes tab, including when the tab already holds
     * data.
     */
    fun update()
}
