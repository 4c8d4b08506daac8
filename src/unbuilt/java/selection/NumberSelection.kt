/*
 * Records a country, a city that must be set and an optional phone number, parcelable through
 * @Parcelize.
 */
package selection

import biz.welrodor.domain.subscription.number.Country
import kotlinx.parcelize.Parcelize
import subscription.number.City
import subscription.number.PhoneNumber

@Parcelize
data class NumberSelection(override val country: Country, val city: City, val number: PhoneNumber?) :
    Selection()
