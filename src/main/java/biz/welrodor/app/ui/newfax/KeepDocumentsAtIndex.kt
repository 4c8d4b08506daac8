package biz.welrodor.app.ui.newfax

import biz.welrodor.app.ui.newfax.document.DocumentUI

// Ignores the second value and passes the documents through.
object KeepDocumentsAtIndex : (List<DocumentUI>, Int) -> List<DocumentUI> {
    /**
     * Returns the same list; the index plays no part.
     */
    override fun invoke(documents: List<DocumentUI>, ignored: Int) = documents
}
