/*
 * Carries a preformatted phone string and an edit-button flag as a ControlItem.
 */
package biz.welrodor.stylekit.compose.controls

data class Phone(
    val formattedPhone: String,
    val hasEditButton: Boolean,
) : ControlItem()
