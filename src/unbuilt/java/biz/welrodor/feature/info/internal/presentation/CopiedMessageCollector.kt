/*
 * Maps every incoming Boolean, true or false, to the same clipboard-copied message. The message is
 * read from the mapper's resources and sent downstream as a string.
 */
package biz.welrodor.feature.info.internal.presentation

import biz.welrodor.stylekit.R
import kotlinx.coroutines.flow.FlowCollector

internal class CopiedMessageCollector(

    val upstream: FlowCollector<String>,

    val viewModel: InfoViewModel

) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        return upstream.emit(viewModel.stateMapper.resources.getString(R.string.info_number_copied_to_clipboard))
    }
}
