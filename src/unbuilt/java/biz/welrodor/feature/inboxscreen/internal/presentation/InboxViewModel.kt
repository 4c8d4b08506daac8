/*
 * Builds the inbox screen's state stream and handles its copy-number action. Dependencies come
 * from a Koin scope created with refWatcher. observeState takes the paging stream from the filter,
 * which a private refresh stream drives, and combines it with the search state. Each pair of
 * values is turned into list or search UI through one of the two mappers. onCopyNumberClicked
 * copies the number and then emits on eventFlow, and onCleared hands the instance to refWatcher
 * before the base cleanup runs.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation

import biz.welrodor.app.utils.common.RefWatcher
import biz.welrodor.app.utils.coroutines.eventSharedFlow
import biz.welrodor.app.utils.coroutines.refreshFlow
import biz.welrodor.common.paging.api.domain.usecase.ObserveListStateUseCase
import biz.welrodor.common.paging.api.domain.usecase.ObserveSearchStateUseCase
import biz.welrodor.common.paging.api.presentation.FaxesViewModel
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.InboxFilter
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.domain.InboxCopyNumberUseCase
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.domain.InboxFaxNumberInfoUseCase
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.domain.InboxSubsWarningUseCase
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.presentation.InboxListMapper
import biz.welrodor.feature.inboxscreen.internal.domain.usecase.presentation.InboxSearchMapper
import kotlinx.coroutines.flow.M_2
import kotlinx.coroutines.flow.N
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.p_2
import kotlinx.coroutines.flow.t_2
import org.koin.core.scope.Scope
import ports.NavigationPort
import ports.RefreshPort

internal class InboxViewModel(
    private val refWatcher: RefWatcher,
    private val navigationPort: NavigationPort,
    private val refreshPort: RefreshPort
) : FaxesViewModel() {

    /**
     * Every use case and the formatters below are fetched from this scope, so their initializers
     * read it while the view model is being constructed.
     */
    override val koinScope: Scope by viewModelKoinScope(refWatcher)

    /**
     * Each dependency is fetched from koinScope by its class, with the two other arguments null.
     */
    private val faxesPagingUseCase: ObserveListStateUseCase =
        koinScope.b(null, null, ObserveListStateUseCase::class)

    private val observePagingUseCase: InboxFilter =
        koinScope.b(null, null, InboxFilter::class)

    private val faxNumberInfoUseCase: InboxSubsWarningUseCase =
        koinScope.b(null, null, InboxSubsWarningUseCase::class)

    private val copyNumberUseCase: InboxCopyNumberUseCase =
        koinScope.b(null, null, InboxCopyNumberUseCase::class)

    private val searchUseCase: InboxSearchMapper =
        koinScope.b(null, null, InboxSearchMapper::class)

    private val listUseCase: InboxListMapper =
        koinScope.b(null, null, InboxListMapper::class)

    private val subsWarningUseCase: InboxFaxNumberInfoUseCase =
        koinScope.b(null, null, InboxFaxNumberInfoUseCase::class)

    private val refreshFlow: N = refreshFlow()
    /**
     * Gets Unit after each copy in onCopyNumberClicked has returned.
     */
    val eventFlow: N = eventSharedFlow()

    /**
     * Public because InboxPagerDataCollector reads it when mapping paging items.
     */
    val formatters: InboxFormatters = koinScope.b(null, null, InboxFormatters::class)

    fun observeState(): g_2 {

        // The refresh stream goes in as the filter's input, so paging data is produced from what
        // refreshFlow carries.
        val collectorFlow = observePagingUseCase.observe(refreshFlow)
        // A Default value picks the list mapper, with its fax number info, card state and warning;
        // a Search value picks the search mapper.
        val searchStateFlow = searchStateUseCase.value.observeSearchState()

        // combines the paging data with the current search state
        val combinedFlow = M_2(collectorFlow, searchStateFlow) { inboxList, inboxSearchState ->
            when (inboxSearchState) {
                is ObserveSearchStateUseCase.InboxSearchState.Default -> listUseCase.toUI(
                    scope = this,
                    observePagingFlow = inboxList,
                    faxNumberInfo = inboxSearchState.faxNumberInfo,
                    getFaxNumberCardState = inboxSearchState.getFaxNumberCardState,
                    subsWarningState = inboxSearchState.subsWarningState
                )

                is ObserveSearchStateUseCase.InboxSearchState.Search -> searchUseCase.toSearchUI(
                    scope = this,
                    observePagingFlow = inboxList,
                )
            }
        }

        val transformedFlow = t_2(combinedFlow, { _, _ -> }, 2)

        // errors of the upstream flow are handled here
        return p_2({ }, transformedFlow)
    }

    /**
     * The emit follows the copy, so if copyNumber throws, no event is sent.
     */
    suspend fun onCopyNumberClicked() {
        copyNumberUseCase.copyNumber()
        eventFlow.emit(Unit)
    }

    override fun onCleared() {
        // The instance goes to refWatcher before the base class clears.
        refWatcher.watchRef(this)
        super.onCleared()
    }
}
