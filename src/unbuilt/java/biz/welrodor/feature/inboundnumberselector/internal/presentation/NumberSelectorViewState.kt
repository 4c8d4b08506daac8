/*
 * Bundles the selector, country list and optional search state that the screen renders together.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

data class NumberSelectorViewState(
    val selector: SelectorViewState,
    val countries: CountryListState,
    val search: SearchViewState?,
)
