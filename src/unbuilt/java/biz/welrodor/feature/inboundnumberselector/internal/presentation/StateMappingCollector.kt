/*
 * Maps each incoming SelectionState through the view model's stateMapper and emits the result to
 * upstream, suspending until upstream has taken it.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import selection.SelectionState
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector(
    private val upstream: FlowCollector<NumberSelectorViewState>,
    private val viewModel: NumberSelectorViewModel,
) : FlowCollector<SelectionState> {

    override suspend fun emit(value: SelectionState) {
        upstream.emit(viewModel.stateMapper.mapState(value))
    }
}
