/*
 * True when the given document list has no entries.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.ui.newfax.document.DocumentUI

internal object NewFaxPmOnCreate28 : (List<DocumentUI>) -> Boolean by {
    it.isEmpty()
}
