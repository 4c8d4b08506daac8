/*
 * Passes each paging value on to the upstream collector after u_2.c applies a lambda that turns
 * each item into a UI model with toUiModel and the view model's formatters.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation

import androidx.paging.k0_2
import androidx.paging.u_2
import kotlinx.coroutines.flow.FlowCollector

internal class InboxPagerDataCollector(
    private val upstream: FlowCollector<k0_2>,
    private val viewModel: InboxViewModel
) : FlowCollector<k0_2> {
    override suspend fun emit(value: k0_2) {
        upstream.emit(u_2.c(value) { item -> item.toUiModel(viewModel.formatters) })
    }

}
