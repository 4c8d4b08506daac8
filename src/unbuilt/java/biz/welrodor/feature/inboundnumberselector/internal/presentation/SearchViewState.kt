/*
 * Describes the search view: title, current term, filtered results, and whether input is text
 * (cities) or numeric (numbers).
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import biz.welrodor.app.common.FaxLoadResult

data class SearchViewState(
    val actionBarTitle: String,
    val searchTerm: String?,
    val searchInputType: SearchInputType,
    val items: FaxLoadResult<*>,
) {

    enum class SearchInputType {
        Text, Number
    }
}
