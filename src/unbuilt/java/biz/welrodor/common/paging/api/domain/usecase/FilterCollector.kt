/*
 * Narrows a stream of search states to just their status filter and forwards each value
 * downstream, null included.
 */
package biz.welrodor.common.paging.api.domain.usecase

import biz.welrodor.common.paging.api.domain.entity.FaxStatusFilter
import kotlinx.coroutines.flow.FlowCollector
import state.SearchState

internal class FilterCollector(
    private val downstream: FlowCollector<FaxStatusFilter?>
) : FlowCollector<SearchState> {

    override suspend fun emit(value: SearchState) {
        downstream.emit(value.statusFilter)
    }

}
