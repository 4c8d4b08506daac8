/*
 * Retries a document by running the NewFaxPm retry interactor on its wrapper, and hands each
 * resulting wrapper to RetryUploadResultHandler as it is emitted.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.DocumentWrapper
import org.reactivestreams.Publisher

private class RetryDocumentFlow(
    private val pm: NewFaxPm
) : (DocumentWrapper<*>) -> Publisher<out DocumentWrapper<*>> {

    /**
     * Unlike the cover-page path, no memory-limit handling runs here, only upload-result handling.
     */
    override fun invoke(wrapper: DocumentWrapper<*>): Publisher<out DocumentWrapper<*>> {
        return pm.retryDocumentInteractor.execute(wrapper)
            .doOnNext(RetryUploadResultHandler(pm))
    }
}
