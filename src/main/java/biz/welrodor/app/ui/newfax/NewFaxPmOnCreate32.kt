/*
 * Counts the documents whose checked flag is set; an empty list gives 0.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.ui.newfax.document.DocumentUI

internal object NewFaxPmOnCreate32 : (List<DocumentUI>) -> Int by {
    it.count { checked -> checked.checked }
}
