/*
 * Predicate that is true when the document list has at least one entry.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.ui.newfax.document.DocumentUI

internal object NewFaxPmOnCreate15 : (List<DocumentUI>) -> Boolean by {
    it.isNotEmpty()
}
