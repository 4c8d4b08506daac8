/*
 * Adapts a collector of sets to receive lists, dropping duplicate elements from each list before
 * passing it on.
 */
package biz.welrodor.common.paging.api.domain.usecase

import kotlinx.coroutines.flow.FlowCollector

internal class ToSetCollector<T>(
    private val downstream: FlowCollector<Set<T>>
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        downstream.emit(value.toSet())
    }

}
