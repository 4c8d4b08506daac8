/*
 * Wraps a downstream collector so that each false emission is dropped and each true one is
 * forwarded unchanged.
 */
package biz.welrodor.feature.syrilix.internal.presentation

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values downstream.
internal class BooleanFilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
