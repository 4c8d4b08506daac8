/*
 * Splits each incoming batch into a pending list and a done list. Each part is filtered, sorted
 * and mapped separately, and both lists are emitted together as one value.
 */
package biz.welrodor.common.paging.api.domain.usecase

import biz.welrodor.common.paging.api.presentation.SplitStatusItems
import kotlinx.coroutines.flow.FlowCollector

internal class SplitStatusCollector<T>(
    private val downstream: FlowCollector<SplitStatusItems<T>>
) : FlowCollector<Sequence<T>> {

    override suspend fun emit(value: Sequence<T>) {
        // Each part of the incoming items is filtered, sorted and mapped on its own
        val pending = value.filter(pendingFilter)
            .sortedWith(statusComparator)
            .map(pendingMapper)

        // The incoming sequence is traversed again for this part. constrainOnce makes the done
        // chain fail if it is iterated twice, and toList below iterates it exactly once.
        val done = value.filter(doneFilter)
            .sortedWith(idComparator)
            .constrainOnce()
            .map(doneMapper)

        downstream.emit(
            SplitStatusItems(
                pending = pending.toList(),
                done = done.toList()
            )
        )
    }

}
