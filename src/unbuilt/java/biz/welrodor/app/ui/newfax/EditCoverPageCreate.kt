/*
 * Creates a cover page from the given data through the NewFaxPm documents gateway and runs
 * upload-result handling on each document wrapper it emits.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.DocumentWrapper
import biz.welrodor.feature.coverpage.api.CoverPageData
import org.reactivestreams.Publisher

private class EditCoverPageCreate(
    private val pm: NewFaxPm
) : (CoverPageData) -> Publisher<out DocumentWrapper<*>> {

    /**
     * doOnNext attaches the handler, so it runs for each emitted wrapper, after subscription,
     * before that item goes downstream.
     */
    override fun invoke(data: CoverPageData): Publisher<out DocumentWrapper<*>> {
        return pm.documentsGateway.createCoverPage(data)
            .doOnNext(EditCoverPageUploadResult(pm))
    }
}
