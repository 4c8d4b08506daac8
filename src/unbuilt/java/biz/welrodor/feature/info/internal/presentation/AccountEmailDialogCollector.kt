/*
 * On each Unit signal, fetches the saved email through the view model's use case and forwards that
 * string downstream.
 */
package biz.welrodor.feature.info.internal.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class AccountEmailDialogCollector(

    val upstream: FlowCollector<String>,

    val viewModel: InfoViewModel

) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        return upstream.emit(viewModel.getSavedEmailUseCase())
    }
}
