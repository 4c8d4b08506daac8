/*
 * Ignores the document list and always answers false.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.ui.newfax.document.DocumentUI

internal object NewFaxPmOnCreate29 : (List<DocumentUI>) -> Boolean by {
    false
}
