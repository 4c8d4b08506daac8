/*
 * Records a chosen country and, once picked, its city, parcelable through @Parcelize.
 */
package selection

import biz.welrodor.domain.subscription.number.Country
import kotlinx.parcelize.Parcelize
import subscription.number.City

@Parcelize
data class CitySelection(override val country: Country, val city: City?) : Selection()
