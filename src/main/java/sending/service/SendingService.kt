/*
 * Maps the sending interactor's current status to a fixed percentage, either once or as a stream
 * polled every PROGRESS_MILLIS.
 */
package sending.service

import biz.welrodor.app.interactors.sending.SendingProcessInteractor
import biz.welrodor.app.interactors.sending.SendingStatus
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * How far the sending of the fax has come, in percent of its steps.
 */
class SendingService(private val sendingProcessInteractor: SendingProcessInteractor) {

    /**
     * Blocks until the state stream yields a value; getValue throws for a status absent from the
     * map.
     */
    fun currentProgress(): Int = progress.getValue(sendingProcessInteractor.sendingStateObservable.blockingFirst().status)

    /**
     * Polls at once and then every 100 ms. Only changes pass, so polls of 25, 25, 50 emit 25 and
     * then 50.
     */
    fun progressUpdates(): Observable<Int> =
        Observable.interval(0, PROGRESS_MILLIS, TimeUnit.MILLISECONDS).map { currentProgress() }.distinctUntilChanged()

    private companion object {
        const val PROGRESS_MILLIS = 100L

        val progress = mapOf(
            SendingStatus.EMPTY to 0,
            SendingStatus.UPLOADING_DOCUMENTS to 25,
            SendingStatus.CREATING_FAX to 50,
            SendingStatus.ADDING_TO_QUEUE to 75,
            SendingStatus.DONE to 100,
            SendingStatus.FAILED to 0
        )
    }
}
