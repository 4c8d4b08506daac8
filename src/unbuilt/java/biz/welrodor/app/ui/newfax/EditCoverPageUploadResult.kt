/*
 * Passes each document wrapper first to the NewFaxPm memory-limit handling, then to its
 * upload-result handling, in that order.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.DocumentWrapper

private class EditCoverPageUploadResult(
    private val pm: NewFaxPm
) : (DocumentWrapper<*>) -> Unit {

    override fun invoke(wrapper: DocumentWrapper<*>) {
        pm.handleMemoryLimitError(wrapper)
        pm.handleUploadResult(wrapper)
    }
}
