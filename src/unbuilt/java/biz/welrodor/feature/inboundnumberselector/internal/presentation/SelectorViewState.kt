/*
 * Holds what the selector shows: which step it is, the title, the header, the item list, the
 * highlighted item's id (null when none) and the continue button's behaviour.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import biz.welrodor.app.common.FaxLoadResult

data class SelectorViewState(
    val type: Type,
    val actionBarTitle: String,
    val header: SelectorHeaderState,
    val items: FaxLoadResult<*>,
    val selectedItemId: Int?,
    val continueAction: ContinueAction,
) {

    enum class Type {
        City, Number
    }

    enum class ContinueAction {
        Disabled,
        CitySelected,
        NumberSelected,
    }
}
