/*
 * Presentation model for a fax history screen. It loads the history once on create, reloads it on
 * refresh or retry, and keeps a history subscription open while the screen is selected, the
 * activity is resumed and a fax may still be in progress. Every loaded list goes into items, which
 * sets the loading, error and no-data visibility and decides whether to show the rate-us dialog.
 * progress blocks refresh and retry while a load is running, and refreshVisibility is cleared
 * whenever progress becomes false. The rate-us dialog actions update the rate-us gateway and
 * report analytics, and every subscription is registered with untilDestroy.
 */
package biz.welrodor.app.ui.lanrero

import biz.welrodor.app.OpenGooglePlayAppPage
import biz.welrodor.app.domain.fax.FaxStatus
import biz.welrodor.app.domain.fax.LanreRoEntity
import biz.welrodor.app.domain.rate.GetRateUsDialogAvailabilityInteractor
import biz.welrodor.app.domain.rate.RateUsDialogParams
import biz.welrodor.app.gateway.FaxGateway
import biz.welrodor.app.gateway.RateUsGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.ui.common.LoaderScreenPm
import biz.welrodor.app.ui.main.OnScreenStateChangedListener.ScreenState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class LanreRoPm(private val faxGateway: FaxGateway,
                  private val rateUsGateway: RateUsGateway,
                  private val analyticsGateway: AnalyticsGateway,
                  private val deviceGateway: DeviceGateway,
                  private val getRateUsDialogAvailabilityInteractor: GetRateUsDialogAvailabilityInteractor)
    : LoaderScreenPm() {

    /**
     * Holds the current getHistory subscription so that a new call or a lost start condition can
     * dispose it. It stays null until getHistory first runs.
     */
    private var historyDisposable: Disposable? = null

    val items = State<LanreRoEntity>()
    val refreshVisibility = State(false)
    /**
     * Starts true, so the screen counts as loading until the first history result or error
     * arrives.
     */
    val progress = State(true)
    private val screenState = State(ScreenState.NOT_SELECTED)
    /**
     * Starts true, so only the screen state has to become SELECTED for updates to start.
     */
    private val activityResumed = State(true)

    val scrollToTop = Command<Unit>()
    val showRateUsDialog = Command<RateUsDialogParams>()
    val activityResumeChanges = Action<Boolean>()
    val screenStateChanges = Action<ScreenState>()
    val refresh = Action<Unit>()
    val rateUsCanceled = Action<Unit>()
    val rateUsLater = Action<Unit>()
    val rateUsNow = Action<Unit>()
    val rateUsDisabled = Action<Unit>()


    /**
     * Built on first use from the rateUsGateway values and then reused by the dialog and by every
     * analytics call below. Later changes to the gateway's title or message are not seen.
     */
    private val rateUsDialogParams by lazy {
        RateUsDialogParams(rateUsGateway.title,
                           rateUsGateway.message,
                           rateUsGateway.rateNowButtonSize.toFloat(),
                           rateUsGateway.rateNowButtonTypeface)
    }

    override fun onCreate() {
        super.onCreate()

        // Load data on screen open
        untilDestroy(
            faxGateway
                .history
                .doOnSubscribe { progress.consumer.accept(true) }
                .doFinally { progress.consumer.accept(false) }
                .subscribe({
                               Timber.d("Faxes - ${it.lanreRo}")
                               items.consumer.accept(it)
                           }, {
                               errorMessageVisibility.consumer.accept(true)
                           })
        )


        // Refresh data
        untilDestroy(
            refresh.observable
                .withLatestFrom(progress.observable.startWith(false),
                                BiFunction { t1: Unit, t2: Boolean ->
                                    t1 to t2
                                })
                .filter { !it.second }
                .map { it.first }
                .subscribe {
                    // This runs only if progress was false when the click came. startWith(false)
                    // gives withLatestFrom a value before progress emits, so early clicks are not
                    // dropped.
                    scrollToTop.consumer.accept(Unit)
                    progress.consumer.accept(true)
                    refreshVisibility.consumer.accept(true)
                    this@LanreRoPm.getHistory()
                })


        // Reload data on error
        untilDestroy(
            repeatClicks.observable
                .withLatestFrom(progress.observable.startWith(false),
                                BiFunction { t1: Unit, t2: Boolean ->
                                    t1 to t2
                                })
                .filter { !it.second }
                .map { it.first }
                .subscribe {
                    // Uses the same progress gate as refresh, but it shows loadingVisibility
                    // instead of refreshVisibility and does not scroll the list.
                    progress.consumer.accept(true)
                    loadingVisibility.consumer.accept(true)
                    this@LanreRoPm.getHistory()
                })


        untilDestroy(
            items.observable
                .subscribe {
                    // An empty list shows the no-data message. Loading and error visibility
                    // are cleared for both empty and non-empty lists.
                    if (it.lanreRo.isEmpty()) {
                        loadingVisibility.consumer.accept(false)
                        errorMessageVisibility.consumer.accept(false)
                        noDataMessageVisibility.consumer.accept(true)
                    } else {
                        loadingVisibility.consumer.accept(false)
                        errorMessageVisibility.consumer.accept(false)
                        noDataMessageVisibility.consumer.accept(false)
                    }
                })


        // refreshVisibility is turned on only by the refresh action and is turned off here each
        // time progress becomes false.
        untilDestroy(
            progress.observable.filter { !it }
                .subscribe(refreshVisibility.consumer))


        // Start updating data if following 3 conditions are met:
        // 1. History screen opened
        // 2. Activity on foreground
        // 3. There are sending messages
        untilDestroy(
            screenStateChanges.observable.subscribe(screenState.consumer)
        )

        untilDestroy(
            activityResumeChanges.observable.subscribe(activityResumed.consumer)
        )

        // items is read only when the screen state or the resume state changes, not when items
        // itself changes. Example: SELECTED and resumed with no items yet gives (true, true),
        // because valueOrNull is null, so getHistory starts. If the items have no fax in progress,
        // the second value is false and the current subscription is disposed.
        untilDestroy(
            Observable.combineLatest(screenState.observable,
                                     activityResumed.observable,
                                     BiFunction { screenState: ScreenState, activityResumed: Boolean ->
                                         (screenState == ScreenState.SELECTED && activityResumed) to (items.valueOrNull?.hasFaxInProgress()
                                                                                                      ?: true)
                                     })
                .subscribe {
                    if (it.first && it.second) getHistory()
                    else historyDisposable?.dispose()
                }
        )

        // On each items emission, the count of DELIVERED faxes is written to the gateway before
        // execute is called. Example: three faxes, one of them DELIVERED, stores 1.
        untilDestroy(
            items.observable
                .map { it.lanreRo.count { it.status == FaxStatus.DELIVERED } }
                .doOnNext { rateUsGateway.successfullyLanreRoCount = it }
                .map { getRateUsDialogAvailabilityInteractor.execute() }
                .filter { it }
                .subscribe {
                    // cachedAccountInfo must be non-null here and in the dialog handlers below, or
                    // the !! throws inside the subscriber.
                    showRateUsDialog.consumer.accept(rateUsDialogParams)
                    rateUsGateway.dialogShown()
                    analyticsGateway.showedRateDialog(rateUsDialogParams,
                                                      deviceGateway.cachedAccountInfo!!.publicId,
                                                      rateUsGateway.experimentName)
                }
        )

        untilDestroy(
            rateUsCanceled.observable
                .subscribe {
                    // Cancel and Later both call dialogSkipped and differ only in the analytics
                    // event they send.
                    rateUsGateway.dialogSkipped()
                    analyticsGateway.rateUsDialogCanceled(rateUsDialogParams,
                                                          deviceGateway.cachedAccountInfo!!.publicId,
                                                          rateUsGateway.experimentName)
                }
        )

        untilDestroy(
            rateUsLater.observable
                .subscribe {
                    rateUsGateway.dialogSkipped()
                    analyticsGateway.clickedLaterButton(rateUsDialogParams,
                                                        deviceGateway.cachedAccountInfo!!.publicId,
                                                        rateUsGateway.experimentName)
                }
        )

        untilDestroy(
            rateUsNow.observable
                .subscribe {
                    // Rate now only navigates to the app page; it calls neither dialogSkipped nor
                    // setRateUsEnabled.
                    sendNavigationMessage(OpenGooglePlayAppPage())
                    analyticsGateway.clickedRateNowButton(rateUsDialogParams,
                                                          deviceGateway.cachedAccountInfo!!.publicId,
                                                          rateUsGateway.experimentName)
                }
        )

        untilDestroy(
            rateUsDisabled.observable
                .subscribe {
                    // No thanks turns the rate-us dialog off through the gateway.
                    rateUsGateway.setRateUsEnabled(false)
                    analyticsGateway.clickedNoThanksButton(rateUsDialogParams,
                                                           deviceGateway.cachedAccountInfo!!.publicId,
                                                           rateUsGateway.experimentName)
                }
        )
    }


    /**
     * Replaces any running history subscription with a new one. Disposing first means at most one
     * getHistoryUntilAllFaxSent subscription stays held here at a time.
     */
    private fun getHistory() {
        historyDisposable?.dispose()

        historyDisposable = faxGateway
            .getHistoryUntilAllFaxSent()
            .doOnEach { progress.consumer.accept(false) }
            .subscribe({
                           Timber.d("Faxes - ${it.lanreRo}")
                           items.consumer.accept(it)
                       }, {
                           errorMessageVisibility.consumer.accept(true)
                       })

        // Also ties the subscription to destroy, so it stops with the screen even if it is never
        // replaced or disposed by the combineLatest branch.
        historyDisposable?.untilDestroy()
    }

}
