/*
 * Maps each DaldaRaState one-to-one into a DaldaRaViewState and emits it downstream. It runs
 * inside the view model's state mapper, so the resource helper and formatting helpers are in
 * scope. Fields are built in order, and reportIfError runs only after the fax has been unwrapped
 * and formatted.
 */
package biz.welrodor.feature.syrilix.internal.presentation

import biz.welrodor.stylekit.R
import faxresult.ErrorResult
import faxresult.LoadingResult
import app.daldara.DaldaRa
import app.daldara.DaldaRaState
import kotlinx.coroutines.flow.FlowCollector
import resultutils.reportIfError
import resultutils.unwrap

internal class ViewStateMapCollector(
    private val downstream: FlowCollector<DaldaRaViewState>,
    private val viewModel: DaldaRaViewModel,
) : FlowCollector<DaldaRaState> {

    /**
     * Builds one complete view state per DaldaRaState emission.
     */
    override suspend fun emit(value: DaldaRaState) {
        val localViewModel = viewModel
        localViewModel.stateMapper.run {
            val faxResult = value.faxResult
            // The cast throws if the unwrapped result is not an DaldaRa; the flow's catch
            // operators absorb that throw and end the stream.
            val fax = faxResult.unwrap() as DaldaRa
            // A loading result must still unwrap to a DaldaRa, since the cast above runs first.
            val isLoading = faxResult is LoadingResult

            val contact = fax.phone.contact(value.contact)
            val formattedDate = fax.date.formattedDate()
            val formattedPageCount = fax.pagesCount.formattedPages()
            val preview = previewOf(fax = fax, previewUri = fax.previewUri)

            faxResult.reportIfError()

            // Share is visible on error or with a non-blank local document uri; a success with a
            // null uri hides it.
            val shareButtonVisible = faxResult is ErrorResult || !value.localDocumentUri.isNullOrBlank()
            // Read on every emission, whether or not an error occurred.
            val previewErrorMessage = resourceHelper.getString(R.string.received_fax_error)

            downstream.emit(
                DaldaRaViewState(
                    isLoading = isLoading,
                    contact = contact,
                    formattedDate = formattedDate,
                    formattedPageCount = formattedPageCount,
                    preview = preview,
                    shareButtonVisible = shareButtonVisible,
                    previewErrorMessage = previewErrorMessage,
                )
            )
        }
    }
}
