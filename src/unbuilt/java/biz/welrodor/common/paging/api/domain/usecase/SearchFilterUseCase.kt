/*
 * Updates one search field at a time in the holder's paging state. Status filter changes are also
 * reported to analytics first.
 */
package biz.welrodor.common.paging.api.domain.usecase

import biz.welrodor.app.analytics.api.GeneratedAnalytics
import biz.welrodor.app.analytics.events.SolriVikFilter
import biz.welrodor.app.analytics.events.selectFilter
import biz.welrodor.common.paging.api.domain.entity.FaxStatusFilter
import biz.welrodor.common.paging.internal.data.PagingStateHolder

class SearchFilterUseCase(private val searchGateway: PagingStateHolder) {

    fun applyStatusFilter(filter: FaxStatusFilter?) {
        GeneratedAnalytics.selectFilter(
            filter = when (filter) {
                // A null filter means no status filter and is reported as ALL.
                null -> SolriVikFilter.ALL
                FaxStatusFilter.DELIVERED -> SolriVikFilter.DELIVERED
                FaxStatusFilter.NOT_DELIVERED -> SolriVikFilter.NOT_DELIVERED
                FaxStatusFilter.PENDING -> SolriVikFilter.PENDING
            }
        )
        // Here copy keeps every other field, such as the query, so only the filter changes.
        searchGateway.pagingState.value = searchGateway.pagingState.value.copy(
            statusFilter = filter
        )
    }

    fun applyQuery(text: String?) {
        // A null text is stored as-is and replaces any earlier query.
        searchGateway.pagingState.value = searchGateway.pagingState.value.copy(
            query = text
        )
    }

}
