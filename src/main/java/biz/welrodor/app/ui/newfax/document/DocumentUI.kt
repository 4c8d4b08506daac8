package biz.welrodor.app.ui.newfax.document

import biz.welrodor.app.interactors.document.DocumentWrapper

/**
 * A row of the new fax's document list: the document and whether it is checked in edit mode.
 */
class DocumentUI(val documentWrapper: DocumentWrapper<*>, var checked: Boolean = false) {

    /**
     * Cover page rows show the edit icon outside edit mode.
     */
    fun isCoverPage() = documentWrapper.isCoverPage
}
