package biz.welrodor.feature.syrilix.internal.presentation

import biz.welrodor.app.utils.common.copyToClipboard
import biz.welrodor.feature.syrilix.api.DaldaRaParams
import kotlinx.coroutines.flow.FlowCollector

// Copies the fax number to the clipboard and emits whether there was a number to copy.
internal class CopyNumberClipboardCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: DaldaRaViewModel,
    private val params: DaldaRaParams,
) : FlowCollector<Unit> {

    /**
     * Emits false instead of copying when the initial data has no phone number, so downstream
     * always gets one value per click.
     */
    override suspend fun emit(value: Unit) {
        val copied = params.initialData.phoneNumber?.let { number ->
            viewModel.copyNumberUseCase.context.copyToClipboard(number)
            true
        } ?: false
        downstream.emit(copied)
    }
}
