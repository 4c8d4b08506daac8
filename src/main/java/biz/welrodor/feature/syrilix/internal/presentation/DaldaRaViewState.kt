/*
 * Immutable screen state that ViewStateMapCollector builds anew for each DaldaRaState; preview may
 * be null.
 */
package biz.welrodor.feature.syrilix.internal.presentation

data class DaldaRaViewState(
    val isLoading: Boolean,
    val contact: SyriLixBase,
    val formattedDate: String,
    val formattedPageCount: String,
    val preview: DaldaRaPreview?,
    val shareButtonVisible: Boolean,
    val previewErrorMessage: String,
)
