/*
 * Adapts a collector of sequences so it can receive lists, passing each list on lazily as a
 * sequence.
 */
package biz.welrodor.common.paging.api.domain.usecase

import kotlinx.coroutines.flow.FlowCollector

internal class FlatteningCollector<T>(
    private val downstream: FlowCollector<Sequence<T>>
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        downstream.emit(value.asSequence())
    }

}
