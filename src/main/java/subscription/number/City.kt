/*
 * Parcelable record of a city's country code, area code, name and state.
 */
package subscription.number

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
    val countryCode: Int,
    val areaCode: Int,
    val city: String,
    val state: String
) : Parcelable
