/*
 * Holds the index of the preview page on screen, starting at the given position and replaced by
 * each index sent to pageSelectedAction.
 */
package biz.welrodor.app.ui.preview

import biz.welrodor.app.ui.common.ScreenPm
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

class PreviewPm(startPagePosition: Int) : ScreenPm() {

    val currentPagePosition = state(startPagePosition)
    val pageSelectedAction = action<Int>()

    override fun onCreate() {
        super.onCreate()
        pageSelectedAction.observable subscribe currentPagePosition.consumer untilDestroy this
    }

}
