/*
 * Narrows a stream of search states to their query text and forwards each query downstream, null
 * included.
 */
package biz.welrodor.common.paging.api.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import state.SearchState

internal class SearchQueryCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<SearchState> {

    override suspend fun emit(value: SearchState) {
        downstream.emit(value.query)
    }

}
