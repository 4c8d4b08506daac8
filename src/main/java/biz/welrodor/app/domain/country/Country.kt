/*
 * Pairs a country's code and phone code with a display name and image resource.
 */
package biz.welrodor.app.domain.country

import android.support.annotation.DrawableRes

data class Country(
    val code: String,
    val phoneCode: String,
    val name: String,
    @param:DrawableRes val imageResId: Int
)
