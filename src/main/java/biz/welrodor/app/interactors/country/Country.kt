/*
 * Holds a country's code, phone code, name and drawable id, defaulting to R.drawable.us.
 */
package biz.welrodor.app.interactors.country

import biz.welrodor.app.R

data class Country(
    val code: String,
    val phoneCode: String = "",
    val name: String,
    val imageResId: Int = R.drawable.us) {
}
