/*
 * Turns each Unit signal into one call of the copy-number use case and forwards the Boolean it
 * returns downstream.
 */
package biz.welrodor.feature.info.internal.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class CopyNumberMapCollector(
    val upstream: FlowCollector<Boolean>,
    val viewModel: InfoViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        return upstream.emit(viewModel.copyNumberToClipboardUseCase())
    }
}
