/*
 * Returns the negated Boolean of the pair and ignores the document list.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.ui.newfax.document.DocumentUI

internal object NewFaxPmOnCreate24 : (Pair<Boolean, List<DocumentUI>>) -> Boolean by {
    !it.first
}
