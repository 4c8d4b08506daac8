/*
 * Parcelable result of number selection: a required country, with an optional region and an
 * optional phone number.
 */
package subscription.number

import android.os.Parcelable
import biz.welrodor.domain.subscription.number.Country
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberSelectorResult(
    val country: Country,
    val region: City?,
    val number: PhoneNumber?
) : Parcelable
{
    // The default result is Country.USA, with no region or number chosen.
    constructor() : this(Country.USA, null, null)

    companion object {
        // Keeps the country and region from result and drops only the number.
        fun withoutNumber(result: NumberSelectorResult) = NumberSelectorResult(result.country, result.region, null)
    }
}
