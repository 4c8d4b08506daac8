package biz.welrodor.app.ui.coverpage

import biz.welrodor.app.domain.cover.CoverPage

/**
 * Listener that receives a resulting cover page.
 */
interface CoverPageResultListener {

    /**
     * This method will be called when user adds a new cover page.
     */
    fun coverPageAdded(coverPage: CoverPage)
}
