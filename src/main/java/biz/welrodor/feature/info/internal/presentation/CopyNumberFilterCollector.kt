/*
 * Passes only true values to the downstream collector and drops every false one without emitting.
 */
package biz.welrodor.feature.info.internal.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class CopyNumberFilterCollector(
    val upstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        return if (value) upstream.emit(value) else Unit
    }
}
