package biz.welrodor.app.gateway

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Hands the documents that another app shares with this one on to the new fax.
 */
class ShareGateway {

    private val documentUris = PublishRelay.create<String>()

    val documents: Observable<String> = documentUris.hide()

    fun addDocument(documentUriString: String) = documentUris.accept(documentUriString)
}
