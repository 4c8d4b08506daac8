/*
 * Empties the file, document and phone gateways in that order, either at once or deferred inside a
 * Completable.
 */
package biz.welrodor.app.domain.fax

import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.gateway.FileGateway
import biz.welrodor.app.gateway.PhoneGateway
import io.reactivex.Completable

class ClearFaxInteractor(
    private val fileGateway: FileGateway,
    private val documentsGateway: DocumentsGateway,
    private val phoneGateway: PhoneGateway) {

    fun execute() {
        fileGateway.clear()
        documentsGateway.clear()
        phoneGateway.clear()
    }

    /**
     * Nothing is cleared until subscription, and each subscription clears again; if a clear
     * throws, subscribers get an error signal instead.
     */
    fun clearCacheResources(): Completable = Completable.fromAction { execute() }
}
