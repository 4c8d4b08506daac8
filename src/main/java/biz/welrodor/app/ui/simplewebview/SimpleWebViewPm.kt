package biz.welrodor.app.ui.simplewebview

import biz.welrodor.app.ui.common.ScreenPm
import me.dmdev.rxpm.state

/**
 * A web page to show.
 */
open class SimpleWebViewPm(url: String) : ScreenPm() {

    /**
     * Starts with the given URL, so the page loads as soon as the screen binds.
     */
    val url = state(url)
}
