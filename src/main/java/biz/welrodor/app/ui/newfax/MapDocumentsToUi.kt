/*
 * Wraps each document wrapper in a DocumentUI whose second argument is false, keeping order and
 * size; an empty list gives an empty list.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.DocumentWrapper
import biz.welrodor.app.ui.newfax.document.DocumentUI

object MapDocumentsToUi : (List<DocumentWrapper<*>>) -> List<DocumentUI> {
    override fun invoke(list: List<DocumentWrapper<*>>) = list.map { DocumentUI(it, false) }
}
