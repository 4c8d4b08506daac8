/*
 * Sends a document whose upload failed back through the documents gateway.
 */
package biz.welrodor.app.interactors.document

import biz.welrodor.app.gateway.DocumentsGateway
import io.reactivex.Flowable

/**
 * Uploads a document that failed again.
 */
class RetryDocumentInteractor(private val documentsGateway: DocumentsGateway) {

    fun retry(documentWrapper: DocumentWrapper<*>): Flowable<DocumentWrapper<*>> = documentsGateway.upload(documentWrapper)
}
