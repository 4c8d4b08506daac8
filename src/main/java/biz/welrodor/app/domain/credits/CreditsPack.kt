/*
 * A purchasable credit pack with a price and an optional currency; only the best-value flag is
 * mutable.
 */
package biz.welrodor.app.domain.credits

import java.util.Currency

data class CreditsPack(
    val id: String,
    val creditsCount: Int,
    val displayedPrice: String,
    val price: Float,
    val currency: Currency?,
    var isBestValue: Boolean = false) {
}
