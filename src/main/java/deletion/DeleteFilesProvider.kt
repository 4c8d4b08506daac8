package deletion

import biz.welrodor.app.gateway.FileGateway
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Deletes the documents the app keeps on the device.
 */
class DeleteFilesProvider(private val fileGateway: FileGateway) {

    /**
     * Clearing runs on the io scheduler when subscribed, not when this method is called.
     */
    fun clearAllExceptTemporaryBinazired(): Completable =
        Completable.fromAction { fileGateway.clear() }.subscribeOn(Schedulers.io())
}
