package biz.welrodor.app.gateway

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Hands the documents that another app shares with this one on to the new fax. A share that
 * starts the app comes before the new fax listens; it is kept until then.
 */
class ShareGateway {

    private val documentUris = PublishRelay.create<String>()

    private val waitingUris = mutableListOf<String>()

    /**
     * Each subscription first takes and empties the waiting list, then gets live shares.
     */
    val documents: Observable<String> = Observable.defer {
        Observable.fromIterable(waitingUris.toList().also { waitingUris.clear() })
    }.concatWith(documentUris.hide())

    fun addDocument(documentUriString: String) {
        // With no subscriber, the share waits in the list instead of being dropped.
        if (documentUris.hasObservers()) documentUris.accept(documentUriString) else waitingUris.add(documentUriString)
    }
}
