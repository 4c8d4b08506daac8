/*
 * Runs a fax send as one Completable whose steps publish their status to a shared relay, so
 * observers always see the latest step; any failure replaces it with SendingErrorState.
 */
package biz.welrodor.app.interactors.sending

import biz.welrodor.app.domain.fax.SendFaxInteractor
import biz.welrodor.app.gateway.DocumentsGateway
import biz.welrodor.app.interactors.send_fax.FaxInfoInteractor
import biz.welrodor.app.ui.sending.CreateFaxException
import biz.welrodor.app.ui.sending.SendFaxException
import biz.welrodor.app.ui.sending.UploadFilesException
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Sends the fax being made: its documents must be uploaded, the fax created on the server (the
 * confirmed one is reused) and queued; each step is told, and a failed step fails with its own
 * exception.
 */
class SendingProcessInteractor(
    private val documentsGateway: DocumentsGateway,
    private val faxInfoInteractor: FaxInfoInteractor,
    private val sendFaxInteractor: SendFaxInteractor
) {

    /**
     * Starts at EMPTY, so each new observer gets a state at once; BehaviorRelay replays the latest
     * one.
     */
    private val sendingState = BehaviorRelay.createDefault(SendingState(SendingStatus.EMPTY))

    val sendingStateObservable: Observable<SendingState> = sendingState.hide()

    /**
     * Nothing runs until subscribed, and each subscription starts over from UPLOADING_DOCUMENTS.
     */
    fun startSendingProcess(): Completable =
        Completable.fromAction {
            sendingState.accept(SendingState(SendingStatus.UPLOADING_DOCUMENTS))
            // blockingFirst waits on the subscribing thread for the current document list. A
            // document that is not PROCESSED_AND_PREVIEW_READY, or that carries an error, stops
            // the send.
            if (documentsGateway.documents.blockingFirst().any { !it.isReady() }) throw UploadFilesException()
        }
            .andThen(Single.defer {
                // defer holds this state and the fax lookup until the upload check has passed. The
                // onErrorResumeNext wraps only this Single, so an UploadFilesException is not
                // turned into a CreateFaxException.
                sendingState.accept(SendingState(SendingStatus.CREATING_FAX))
                faxInfoInteractor.getLastOrNewFaxInfo()
            }.onErrorResumeNext { Single.error(CreateFaxException(it)) })
            .flatMap { faxInfo ->
                sendingState.accept(SendingState(SendingStatus.ADDING_TO_QUEUE))
                // The id of the created fax is what is queued.
                sendFaxInteractor.execute(faxInfo.newFax.id).onErrorResumeNext { Single.error(SendFaxException(it)) }
            }
            .ignoreElement()
            .doOnComplete { sendingState.accept(SendingState(SendingStatus.DONE)) }
            .doOnError { sendingState.accept(SendingErrorState(it)) }
}
