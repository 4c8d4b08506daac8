/*
 * Bundles the seven event handlers of a phone input field into one value, so a caller passes a
 * single object instead of seven lambdas.
 */
package biz.welrodor.stylekit.compose.controls

/**
 * Phone field callbacks.
 */
class PhoneFieldCallbacks(
    val onSearchTermChanges: (String?) -> Unit,
    val onSearchTermPasted: (String?) -> Unit,
    val onDoneClick: () -> Unit,
    val onCountryClick: () -> Unit,
    val onClearClick: () -> Unit,
    val onEditContactClick: () -> Unit,
    val onContactClick: () -> Unit,
) {
    /**
     * Because the constructor requires every handler, calling PhoneFieldCallbacks() with no
     * arguments resolves to this invoke, which gives handlers that ignore their input, including a
     * null search term.
     */
    companion object {
        /**
         * Creates a default callback.
         */
        operator fun invoke() = PhoneFieldCallbacks(
            onSearchTermChanges = {},
            onSearchTermPasted = {},
            onDoneClick = {},
            onCountryClick = {},
            onClearClick = {},
            onEditContactClick = {},
            onContactClick = {},
        )
    }
}
