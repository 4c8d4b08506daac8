/*
 * Maps every boolean emission, true or false, to the number-copied message string read via the
 * view model's resource helper.
 */
package biz.welrodor.feature.syrilix.internal.presentation

import biz.welrodor.stylekit.R
import kotlinx.coroutines.flow.FlowCollector

internal class CopiedMessageCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: DaldaRaViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(
            viewModel.stateMapper.resourceHelper.getString(R.string.info_number_copied_to_clipboard)
        )
    }
}
