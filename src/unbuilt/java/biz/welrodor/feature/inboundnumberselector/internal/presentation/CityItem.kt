/*
 * Holds one city row for the selector list: the City, its display title, state code and dial text,
 * plus its list id.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import subscription.number.City

data class CityItem(
    val id: Int,
    val city: City,
    val cityTitle: String,
    val stateNameCode: String,
    val cityPhoneCode: String,
) : ItemCountProvider() {

    override fun size(): Int = id
}
