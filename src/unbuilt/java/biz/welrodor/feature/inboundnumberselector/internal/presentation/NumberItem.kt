/*
 * Holds one phone number row: the PhoneNumber, its formatted title and its list id.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import subscription.number.PhoneNumber

data class NumberItem(
    val id: Int,
    val number: PhoneNumber,
    val numberTitle: String,
) : ItemCountProvider() {

    override fun size(): Int = id
}
