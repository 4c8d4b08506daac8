/*
 * Reduces each screen state to the selector's type and selected item id, and emits that pair to
 * upstream, one per incoming state.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import kotlinx.coroutines.flow.FlowCollector

class SelectorTypeIdCollector(
    private val upstream: FlowCollector<Pair<SelectorViewState.Type, Int?>>,
) : FlowCollector<NumberSelectorViewState> {

    override suspend fun emit(value: NumberSelectorViewState) {
        upstream.emit(value.selector.run { Pair(type, selectedItemId) })
    }
}
