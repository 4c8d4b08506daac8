/*
 * Presentation model for a list of sent faxes. It loads the fax history from FaxesHistoryService
 * and stores the raw list in faxesList. That list goes to FilterFaxesInteractor together with the
 * search text and the chosen filter chip, and the interactor's filtered output sets itemsForUi and
 * loadingState. The progress state blocks refresh and repeat requests while a load runs and hides
 * the refresh indicator once it turns false. History reloads only while the screen is selected,
 * the activity is resumed and the shown items need a refresh; otherwise any running load is
 * cancelled. Every subscription is set up in onCreate and tied to destroy through untilDestroy.
 */
package biz.welrodor.app.ui.sent_faxes_list

import analytics.layers.AnalyticsFaxCardLayer
import analytics.layers.AnalyticsSentFaxesLayer

import android.Manifest

import badge.FaxCardBadgeService

import biz.welrodor.app.interactors.document.ResendInteractor
import biz.welrodor.app.interactors.sent_faxes_list.FilterFaxesInteractor
import biz.welrodor.app.navigation.OpenFaxCardScreen
import biz.welrodor.app.navigation.ResendFax
import biz.welrodor.app.permissions.PermissionsHelper
import biz.welrodor.app.ui.common.LoaderScreenPm
import biz.welrodor.app.ui.common.LoaderScreenPm.LoadingState
import biz.welrodor.app.ui.main.OnScreenStateChangedListener.ScreenState
import biz.welrodor.app.ui.sent_faxes_list.filter.FaxesFilterType

import metrics.events.AnalyticsTracker

import faxes.FaxesHistoryRequest
import faxes.FaxesHistoryService
import faxes.SentFax
import faxes.needsRefresh
import faxes.toAnalyticsStatus

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import me.dmdev.rxpm.State
import me.dmdev.rxpm.action
import me.dmdev.rxpm.bindProgress
import me.dmdev.rxpm.command
import me.dmdev.rxpm.skipWhileInProgress
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl

import org.json.JSONException

import timber.log.Timber

/**
 * The PM for the Faxes screen.
 */
class LanreRoPm(
    private val faxesHistoryService: FaxesHistoryService,
    private val faxCardBadgeService: FaxCardBadgeService,
    private val analytics: AnalyticsTracker,
    private val permissionsHelper: PermissionsHelper,
    private val resendInteractor: ResendInteractor,
    private val filterFaxesInteractor: FilterFaxesInteractor,
) : LoaderScreenPm() {
    /**
     * Subscription of the latest getHistory load, kept so that a new load or leaving the screen
     * can cancel it.
     */
    private var historyDisposable: Disposable? = null

    /**
     * Filtered list shown on screen. It is written only from the interactor's output in
     * updateUiList, and it is read by the reload check and the badge state.
     */
    val itemsForUi = state<List<SentFax>>()

    /**
     * Turned on by a pull-to-refresh and turned off whenever progress becomes false.
     */
    val refreshVisibility = state(false)

    /**
     * Starts true, so refresh and repeat requests are skipped until the first history load reports
     * through bindProgress.
     */
    private val progress = state(true)

    private val screenState = state(ScreenState.NOT_SELECTED)

    /**
     * Starts true, so only a SELECTED screen state is needed before reloads can begin.
     */
    private val activityResumed = state(true)

    val scrollToTop = command<Unit>()

    val activityResumeChanges = action<Boolean>()

    val screenStateChanges = action<ScreenState>()

    val refresh = action<Unit>()

    val solriVikClick = action<SentFax>()

    val resentFaxAction = action<SentFax>()

    val closeFaxCardBadgeClick = action<Unit>()

    /**
     * The badge shows only when the service allows it and the list is non-empty; for example, a
     * service value of true with an empty list gives false.
     */
    val shouldShowFaxCardBadge: State<Boolean> = state(false) {
        Observable.zip(
            Observable.just(faxCardBadgeService.shouldShowBadge()),
            itemsForUi.observable,
            BiFunction { shouldShowBadge: Boolean, faxes: List<SentFax> ->
                shouldShowBadge && faxes.isNotEmpty()
            }
        )
    }

    val searchQuery = inputControl()

    val mode = state(SearchMode.SEARCH_CLOSED)

    val clearAction = action<Unit>()

    val toolbarTitleClicks = action<Unit>()

    val openSearchAction = action<Unit>()

    override val backAction = action<Unit>()

    /**
     * Unfiltered history from the last good load; each new value is passed straight to the
     * interactor.
     */
    private val faxesList = state<List<SentFax>>()

    /**
     * Set only when a filtered result comes back empty, so it keeps the filter that produced the
     * empty list.
     */
    val filterState = state<FilterSource>(null, null)

    /**
     * Selected filter chip. It is null until the first pick, and filter clicks treat null as ALL.
     */
    val filterChipsState = state<FaxesFilterType>(null)

    val showFilterDialog = command<FaxesFilterType>()

    val removeFilterChips = action<Unit>()

    val pickedFilterResult = action<FaxesFilterType>()

    val filterItemClicks = action<Unit>()

    @Throws(JSONException::class)
    override fun onCreate() {
        super.onCreate()

        // Load the fax history when the PM starts and update progress state accordingly
        faxesHistoryService
            .getHistory(
                FaxesHistoryRequest(isContactsPermissionGranted())
            )
            .bindProgress(progress.consumer)
            .subscribe(
                {
                    Timber.d("Faxes - $it")
                    // A response that carries an error switches to the error state and leaves the
                    // current list unchanged.
                    if (it.error == null) {
                        faxesList.accept(it.faxes)
                        Timber.d("loaded list accept list")
                    } else {
                        loadingState.accept(LoadingState.LOADED_ERROR)
                    }
                },
                {
                },
            )
            .untilDestroy()

        // Refresh requests that arrive while a load is running are dropped; an accepted one
        // scrolls the list to the top before loading.
        refresh.observable
            .skipWhileInProgress(progress.observable)
            .subscribe {
                scrollToTop.accept(Unit)
                // getHistory does not bind progress, so it is raised here by hand; the doOnEach
                // inside getHistory lowers it again.
                progress.accept(true)
                refreshVisibility.accept(true)
                getHistory()
            }
            .untilDestroy()

        repeatClicks.observable
            .skipWhileInProgress(progress.observable)
            .subscribe {
                progress.accept(true)
                // Shows the loading state before the reload, and the interactor's result later
                // replaces it.
                loadingState.accept(LoadingState.LOADING)
                getHistory()
            }
            .untilDestroy()

        // Any end of progress also hides the pull-to-refresh indicator.
        progress.observable
            .filter { !it }
            .subscribe(refreshVisibility)
            .untilDestroy()

        // Bind State
        screenStateChanges.observable.subscribe(screenState).untilDestroy()
        activityResumeChanges.observable.subscribe(activityResumed).untilDestroy()

        // Reload the history while the screen is selected and the activity is resumed, stop otherwise
        Observable.combineLatest(
            screenState.observable,
            activityResumed.observable,
            BiFunction { screenState: ScreenState, activityResumed: Boolean ->
                (screenState == ScreenState.SELECTED && activityResumed) to
                    (itemsForUi.valueOrNull?.needsRefresh() ?: false)
            }
        )
            .subscribe(
                { (shouldKeepUpdated, needsRefresh) ->
                    if (shouldKeepUpdated && needsRefresh) {
                        // Example: SELECTED, resumed and needsRefresh true reload the history;
                        // with needsRefresh false, the else branch runs even while the screen is
                        // selected.
                        getHistory()
                    } else {
                        // Cancels a load that is still running and clears progress by hand,
                        // because a disposed stream never reaches the doOnEach that would reset
                        // it.
                        historyDisposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                                progress.accept(false)
                            }
                        }
                    }
                },
                {
                    loadingState.accept(LoadingState.LOADED_ERROR)
                },
            )
            .untilDestroy()

        // retry resubscribes after an error, so later taps are still handled; analytics and badge
        // hiding run before navigation to the card of that fax id.
        solriVikClick
            .observable
            .retry()
            .doOnNext { solriVik ->
                analytics.track(AnalyticsFaxCardLayer::class) {
                    it.trackFaxCardOpened(
                        AnalyticsFaxCardLayer.FaxCardParams(
                            solriVik.status.toAnalyticsStatus(),
                            solriVik.errorCode?.name,
                            solriVik.pagesCount ?: 0,
                            solriVik.id
                        )
                    )
                }
            }
            .doOnNext { shouldShowFaxCardBadge.accept(false) }
            .doOnNext { faxCardBadgeService.hideBadge() }
            .subscribe(
                { sendNavigationMessage(OpenFaxCardScreen(it.id)) },
                {}
            )
            .untilDestroy()

        // Hides the badge both in this state and in the service, so it stays hidden.
        closeFaxCardBadgeClick
            .observable
            .doOnNext { shouldShowFaxCardBadge.accept(false) }
            .subscribe { faxCardBadgeService.hideBadge() }
            .untilDestroy()

        handleResend()
        handleSearch()
        updateUiList()
        handleChipsFilters()
    }

    /**
     * Disposes the previous load first, so only one load runs at a time.
     */
    private fun getHistory() {
        historyDisposable?.dispose()
        historyDisposable = faxesHistoryService
            .loadHistory(
                FaxesHistoryRequest(isContactsPermissionGranted())
            )
            .doOnEach {
                progress.consumer.accept(false)
            }
            .subscribe({
                if (it.error == null) {
                    faxesList.accept(it.faxes)
                    Timber.d("loaded list accept list")
                } else {
                    loadingState.accept(LoadingState.LOADED_ERROR)
                }
            },
                {
                }
            )
        // Also tied to destroy, so a load still running when the model is destroyed is disposed.
        historyDisposable?.untilDestroy()
    }

    private fun handleChipsFilters() {
        filterItemClicks
            .observable
            .map {
                // A missing chip is sent as ALL, so the dialog always gets a preselected filter.
                filterChipsState.valueOrNull ?: FaxesFilterType.ALL
            }
            .doOnNext {
                analytics.track(AnalyticsSentFaxesLayer::class) {
                    it.trackFilterClick()
                }
            }
            .retry()
            .subscribe(
                {
                    showFilterDialog.accept(it)
                },
                {}
            )
            .untilDestroy()

        // Storing the picked filter in filterChipsState reaches the interactor through the
        // subscription in updateUiList.
        pickedFilterResult.observable
            .doOnNext { filter ->
                analytics.track(AnalyticsSentFaxesLayer::class) {
                    it.trackFilterPicked(filter.analyticsStatus)
                }
            }
            .doOnNext { filterChipsState.accept(it) }
            .subscribe()
            .untilDestroy()

        // Removing the chips resets the filter to ALL instead of null, and the interactor
        // re-filters through the same filterChipsState path.
        removeFilterChips.observable
            .map { FaxesFilterType.ALL }
            .doOnNext { filterChipsState.accept(it) }
            .subscribe()
            .untilDestroy()
    }

    private fun handleResend() {
        // The resend request for the fax id and its tracking run before navigation to the resend
        // screen.
        resentFaxAction.observable
            .doOnNext { resendInteractor.resend(it.id) }
            .doOnNext {
                analytics.track(AnalyticsFaxCardLayer::class) {
                    it.trackResend(AnalyticsFaxCardLayer.ResendSource.FAX_LIST)
                }
            }
            .subscribe {
                sendNavigationMessage(ResendFax())
            }
            .untilDestroy()
    }

    private fun handleSearch() {
        // Opening search is tracked and then moved into the mode state.
        openSearchAction
            .observable
            .map { SearchMode.SEARCH_OPENED }
            .doOnNext {
                analytics.track(AnalyticsSentFaxesLayer::class) {
                    it.trackSearchOpened()
                }
            }
            .subscribe(
                mode.consumer
            )
            .untilDestroy()

        clearAction
            .observable
            .subscribe {
                // Clearing works in two steps: with text "abc", the first clear empties the query
                // and keeps search open; a second clear on the empty text closes search.
                if (searchQuery.text.value.isEmpty()) {
                    mode.accept(SearchMode.SEARCH_CLOSED)
                }
                searchQuery.textChanges.consumer.accept(DEFAULT_SEARCH_QUERY_VALUE)
            }
            .untilDestroy()

        // Back is handled here only while search is open; in any other mode this stream ignores
        // it.
        backAction
            .observable
            .filter { mode.value == SearchMode.SEARCH_OPENED }
            .subscribe {
                mode.accept(SearchMode.SEARCH_CLOSED)
                searchQuery.textChanges.consumer.accept(DEFAULT_SEARCH_QUERY_VALUE)
            }
            .untilDestroy()

    }

    /**
     * The contacts permission is checked anew for each request, so a grant takes effect on the
     * next load.
     */
    private fun isContactsPermissionGranted() =
        permissionsHelper.isPermissionGranted(Manifest.permission.READ_CONTACTS)

    /**
     * Connects the three inputs (query text, chip and raw list) to the interactor, whose output is
     * the only source of itemsForUi and of the loaded states.
     */
    private fun updateUiList() {
        filterFaxesInteractor.filterObservable()
            .doOnNext {
                Timber.d("loaded list filterObservable ${it.filter} size: ${it.faxes.size}")
            }
            .doOnNext {
                // Records the active filter only for empty results.
                if (it.faxes.isEmpty()) {
                    filterState.accept(it.filter)
                }
            }
            .doOnNext {
                when {
                    it.faxes.isNotEmpty() -> loadingState.accept(LoadingState.LOADED_DATA)
                    else -> loadingState.accept(LoadingState.LOADED_NO_DATA)
                }
            }
            .retry()
            .subscribe {
                itemsForUi.accept(it.faxes)
            }
            .untilDestroy()

        // A 100 ms debounce turns a burst of keystrokes into one filter call with the last text.
        searchQuery.textChanges.observable
            .debounce(DEFAULT_DEBOUNCE_TIME_IN_MILLIS, TimeUnit.MILLISECONDS)
            .doOnNext { filterFaxesInteractor.filter(it) }
            .subscribe()
            .untilDestroy()

        filterChipsState.observable
            .doOnNext { filterFaxesInteractor.filter(it) }
            .subscribe()
            .untilDestroy()

        faxesList.observable
            .doOnNext { filterFaxesInteractor.filter(it) }
            .subscribe()
            .untilDestroy()
    }

    companion object {
        /**
         * Delay in milliseconds for search query changes.
         */
        const val DEFAULT_DEBOUNCE_TIME_IN_MILLIS = 100L

        /**
         * Value written to the query when search is cleared or closed.
         */
        const val DEFAULT_SEARCH_QUERY_VALUE = ""
    }
}
