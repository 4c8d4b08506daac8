/*
 * Emits the current paging state only while search mode is on, and null in any other mode. There
 * is no duplicate filtering, so every upstream change emits again.
 */
package biz.welrodor.common.paging.api.domain.usecase

import biz.welrodor.common.paging.api.domain.entity.FaxSearchMode
import biz.welrodor.common.paging.internal.data.PagingStateHolder
import kotlinx.coroutines.flow.combine

class ObserveSearchStateUseCase(
    private val stateGateway: PagingStateHolder,
) {

    operator fun invoke() = stateGateway.searchModeState
        .combine(stateGateway.currentPagingState) { mode, state ->
            if (mode == FaxSearchMode.Search) state else null
        }

}
