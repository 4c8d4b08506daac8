/*
 * Carries the country flag drawable, dial prefix and selected-number text shown above the selector
 * list.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import androidx.annotation.DrawableRes

data class SelectorHeaderState(
    @DrawableRes val countryIcon: Int,
    val countryCode: String,
    val selectedNumberTitle: String,
)
