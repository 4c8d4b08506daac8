/*
 * Forwards each document wrapper to the NewFaxPm upload-result handling; RetryDocumentFlow uses it
 * as its doOnNext step.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.DocumentWrapper

internal class RetryUploadResultHandler(
    private val pm: NewFaxPm
) : (DocumentWrapper<*>) -> Unit {

    override fun invoke(wrapper: DocumentWrapper<*>) {
        pm.handleUploadResult(wrapper)
    }
}
