/*
 * Builds the flow of paged list data by pairing the search mode with the current paging state. The
 * pair then decides which pager source is used. In normal mode the state is replaced by null,
 * which selects the normal paged data. In any other mode, the search results for that state are
 * loaded.
 */
package biz.welrodor.common.paging.api.domain.usecase

import biz.welrodor.app.utils.coroutines.Dispatchers
import biz.welrodor.common.paging.api.domain.entity.FaxSearchMode
import biz.welrodor.common.paging.internal.data.PagerGateway
import biz.welrodor.common.paging.internal.data.PagingStateHolder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import ports.ContactsPort
import ports.PreferencePort

class ObserveListStateUseCase(
    private val stateGateway: PagingStateHolder,
    private val pagerGateway: PagerGateway,
    private val contactsPort: ContactsPort,
    private val preferencePort: PreferencePort,
    private val dispatchers: Dispatchers,
) {

    // Switches to a new paged source whenever the search mode or state changes
    operator fun invoke() = stateGateway.searchModeState
        .combine(stateGateway.currentPagingState) { mode, state ->
            if (mode == FaxSearchMode.Normal) null else state
        }
        .distinctUntilChanged()
        .flatMapLatest { state ->
            when (state) {
                // Normal mode always yields null, and distinctUntilChanged drops repeated nulls.
                // So edits to the paging state made while in normal mode never restart this
                // source.
                null -> pagerGateway.getNormalPagedData()
                else -> pagerGateway.getSearchResults(state = state)
            }
        }

}
