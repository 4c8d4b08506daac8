/*
 * Presentation model for the fax-sending screen, which starts the send, follows its status and
 * turns it into what the screen shows. Statuses from the interactor are copied into faxStatus. Two
 * pipelines read faxStatus: one builds the ResultState shown to the user, and the other starts or
 * stops progress updates from the sending service. Each button's clicks are debounced and paired
 * with the latest ResultState, so the same button acts differently while sending, after a failure
 * or after success. A try-again click re-emits on startSendingProcessSubject, which restarts
 * sending through the same pipeline.
 */
package biz.welrodor.app.ui.sending

import analytics.layers.SendingAnalytics

import biz.welrodor.app.R
import biz.welrodor.app.gateway.SupportGateway
import biz.welrodor.app.interactors.sending.SendingErrorState
import biz.welrodor.app.interactors.sending.SendingProcessInteractor
import biz.welrodor.app.interactors.sending.SendingState
import biz.welrodor.app.interactors.sending.SendingStatus
import biz.welrodor.app.navigation.FaxSuccessfullySent
import biz.welrodor.app.navigation.OpenSupportScreen
import biz.welrodor.app.services.review.ReviewRequestService
import biz.welrodor.app.ui.common.ScreenPm

import metrics.events.AnalyticsTracker

import sending.service.SendingService

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

class SendingFaxPm(
    private val supportGateway: SupportGateway,
    private val sendingProcessInteractor: SendingProcessInteractor,
    private val reviewRequestService: ReviewRequestService,
    private val analytics: AnalyticsTracker,
    private val sendingService: SendingService,
) : ScreenPm() {

    companion object {
        /**
         * Debounce emits a click only after 200 ms with no further click, so a quick double tap
         * gives one event, the last one.
         */
        private const val DOUBLE_CLICK_DEBOUNCE_IN_MILLIS = 200L
        /**
         * Try counter starts at 1, is passed into every Failed state and is set back to 1 when a
         * send completes.
         */
        private const val TRY_DEFAULT_COUNTER = 1
    }

    /**
     * Starts as EMPTY, which the mapping below treats like any unfinished status: InProgress, with
     * the progress timer started.
     */
    private val faxStatus: State<SendingState> = state(SendingState(SendingStatus.EMPTY))

    /**
     * Each emission triggers one send; switchMapCompletable drops any run still in progress when a
     * new one arrives.
     */
    private val startSendingProcessSubject: PublishSubject<Unit> = PublishSubject.create()

    private var tryAgainClickCounter = TRY_DEFAULT_COUNTER

    /**
     * Null until the first non-terminal status starts the progress subscription, and disposed on
     * FAILED or DONE.
     */
    private var progressIntervalDisposable: Disposable? = null

    val progressInPercent: State<Int> = state()
    val resultState: State<ResultState> = state()
    val loadingChatProgress: State<Boolean> = state(false)

    val textButtonClicks: Action<Unit> = action()
    val tryAgainClicks: Action<Unit> = action()
    val okButtonClicks: Action<Unit> = action()
    val navigationIconClicks: Action<Unit> = action()
    val cancelClick: Action<Unit> = action()

    val navigateToPreviousScreen: Command<Unit> = command()
    val navigateToFaxesHistoryScreen: Command<Unit> = command()
    val showCancellationDialog: Command<Unit> = command()

    private fun changeProgressBarPercent() {
        faxStatus.observable
            .map { it.status }
            .doOnNext { status ->
                when (status) {
                    // On failure, progress updates stop and the bar keeps its last percentage.
                    SendingStatus.FAILED -> {
                        progressIntervalDisposable?.dispose()
                    }
                    SendingStatus.DONE -> {
                        // Takes the final value from currentProgress before the ticker is
                        // disposed, so the bar shows the finished amount.
                        progressInPercent.accept(sendingService.currentProgress())
                        progressIntervalDisposable?.dispose()
                    }
                    else -> startTimer()
                }
            }
            .subscribe()
            .untilDestroy()
    }

    // Debounces clicks and maps each one to the latest result state
    private fun <T> Observable<T>.flatMapToFaxStatus(): Observable<ResultState> {
        // withLatestFrom drops any click made before resultState has its first value.
        return debounce(DOUBLE_CLICK_DEBOUNCE_IN_MILLIS, TimeUnit.MILLISECONDS)
            .withLatestFrom(resultState.observable, BiFunction { _, sendingState -> sendingState })
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun handleClicks() {
        textButtonClicks.observable
            .flatMapToFaxStatus()
            .doOnNext {
                // While sending, this button is labelled cancel, so it asks for confirmation; in
                // the Failed state it opens support.
                if (it is ResultState.InProgress) showCancellationDialog.accept(Unit)
            }
            .filter { it is ResultState.Failed }
            .navigateToSupport()
            .retry()
            .subscribe()
            .untilDestroy()

        tryAgainClicks.observable
            .flatMapToFaxStatus()
            .filter { it is ResultState.Failed }
            .doOnNext { tryAgainClickCounter++ }
            .subscribe(
                { startSendingProcessSubject.onNext(Unit) },
                Throwable::printStackTrace
            )
            .untilDestroy()

        // OK clicks navigate whatever the current state is.
        okButtonClicks.observable
            .flatMapToFaxStatus()
            .doOnNext { navigateToFaxesHistoryScreen.accept(Unit) }
            .subscribe({ sendNavigationMessage(FaxSuccessfullySent()) }, Throwable::printStackTrace)
            .untilDestroy()

        navigationIconClicks.observable
            .flatMapToFaxStatus()
            .map {
                // map is used only for these navigation side effects; its Unit results are
                // ignored.
                when (it) {
                    is ResultState.Success -> {
                        sendNavigationMessage(FaxSuccessfullySent())
                        navigateToFaxesHistoryScreen.accept(Unit)
                    }
                    is ResultState.InProgress -> showCancellationDialog.accept(Unit)
                    else -> navigateToPreviousScreen.accept(Unit)
                }
            }
            .subscribe()
            .untilDestroy()

        // Cancel is not debounced; it records the analytics event and then goes back.
        cancelClick.observable
            .doOnNext { analytics.track(SendingAnalytics::class) { it.cancelClicked() } }
            .subscribe(navigateToPreviousScreen.consumer)
            .untilDestroy()
    }

    private fun Observable<ResultState>.navigateToSupport(): Completable {
        return this.doOnNext { loadingChatProgress.consumer.accept(true) }
            .flatMapCompletable {
                // The support screen opens only after registerUser completes, and the loading flag
                // is cleared on success and on error alike.
                supportGateway.registerUser().doOnComplete {
                    sendNavigationMessage(OpenSupportScreen())
                    loadingChatProgress.consumer.accept(false)
                }.doOnError { loadingChatProgress.consumer.accept(false) }
            }
    }

    private fun startSendingProcess() {
        // retry resubscribes after an interactor error, but a new run starts only when the subject
        // emits again.
        startSendingProcessSubject
            .switchMapCompletable { sendingProcessInteractor.startSendingProcess() }
            .retry()
            .subscribe(
                {},
                Throwable::printStackTrace
            )
            .untilDestroy()

        // Emitted after subscribing, because a PublishSubject does not replay to later
        // subscribers; emitting earlier would lose the first send.
        startSendingProcessSubject.onNext(Unit)

        sendingProcessInteractor.sendingStateObservable
            .subscribe(
                { faxStatus.accept(it) },
                Throwable::printStackTrace)
            .untilDestroy()

        // Asks for a review each time a Success state reaches the UI, after the one-second delay.
        resultState.observable
            .filter { it is ResultState.Success }
            .subscribe(
                { reviewRequestService.askForReview() },
                Throwable::printStackTrace
            )
            .untilDestroy()
    }

    private fun startTimer() {
        // Called for every non-terminal status, so a new progress subscription is made only when
        // none exists or the last was disposed; repeated statuses don't stack tickers.
        progressIntervalDisposable?.run {
            if (isDisposed) {
                progressIntervalDisposable = sendingService.progressUpdates()
                    .subscribe(progressInPercent.consumer)
            }
        } ?: kotlin.run {
            progressIntervalDisposable = sendingService.progressUpdates()
                .subscribe(progressInPercent.consumer)
        }

        // Ties whichever progress subscription is current to the screen's lifetime.
        progressIntervalDisposable?.untilDestroy()
    }

    private fun updateFaxStatusForUi() {
        faxStatus.observable
            .map {
                return@map when (it.status) {
                    SendingStatus.DONE -> {
                        // A successful send resets the try counter, so a later failure starts its
                        // count at 1 again.
                        tryAgainClickCounter = TRY_DEFAULT_COUNTER
                        ResultState.Success
                    }
                    SendingStatus.FAILED -> {
                        // The cast assumes that every FAILED status arrives as a SendingErrorState
                        // carrying the throwable.
                        val errorStringRes = (it as SendingErrorState).throwable.let { throwable ->
                            analytics.track(SendingAnalytics::class) { analyticsLayer ->
                                analyticsLayer.sendingError(throwable.toAnalyticsSendingError())
                            }
                            when {
                                // The exception type picks the message: upload, fax creation and
                                // sending each have their own text, and any other error gets the
                                // generic one.
                                throwable is UploadFilesException -> R.string.prepare_fax_upload_error
                                throwable is CreateFaxException -> R.string.prepare_fax_create_fax_error
                                throwable is SendFaxException -> R.string.prepare_fax_send_error
                                else -> R.string.prepare_fax_unexpected_error
                            }
                        }
                        // Arguments are the icon, the try-again and support button labels, the
                        // error text and the current try count.
                        ResultState.Failed(
                            R.drawable.ic_warning_red_24dp,
                            R.string.sending_fax_button_try_again,
                            R.string.sending_fax_button_talk_to_support,
                            errorStringRes,
                            tryAgainClickCounter
                        )
                    }
                    else -> ResultState.InProgress(it.status, R.string.cancel)
                }
            }.flatMap {
                // The success state is shown one second late
                if (it is ResultState.Success) {
                    // The timer delays the Success value by one second; every other state is
                    // passed on at once.
                    Observable.timer(1, TimeUnit.SECONDS).flatMap { _ -> Observable.just(it) }
                } else {
                    Observable.just(it)
                }
            }
            .subscribe(
                { resultState.accept(it) },
                Throwable::printStackTrace
            )
            .untilDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Sending starts first, then the status pipelines and click handlers subscribe; faxStatus
        // is an rxpm State, which gives new subscribers its latest value.
        startSendingProcess()
        updateFaxStatusForUi()
        handleClicks()
        changeProgressBarPercent()
    }
}
