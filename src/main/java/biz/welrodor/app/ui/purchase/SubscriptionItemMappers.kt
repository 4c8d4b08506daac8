package biz.welrodor.app.ui.purchase

import biz.welrodor.app.data.getSubscriptionFrequencyById
import biz.welrodor.app.interactors.billing.subscription.SubscriptionListItem
import java.math.BigDecimal
import kotlin.math.roundToInt
import store.products.ProductDetails

/**
 * Returns one item per element, in the same order. An empty list gives an empty result, and no
 * discount is computed.
 */
fun List<ProductDetails>.prepareSubsItems(isWithTrial: Boolean): List<SubscriptionListItem> {
    // Smallest price across the list. It falls back to ZERO when the list is empty, and the checks
    // below then leave the discount at 0.
    val bestPriceForYear = minByOrNull { it.priceAmountMicros }?.priceAmountMicros ?: ZERO
    return map { subscriptionInfo ->
        val period = getSubscriptionFrequencyById(subscriptionInfo.sku)
        // Discount of the best-price product against paying the cheapest price every week for a year
        val discount = when {
            // Example: smallest b() 1,000,000 and this b() 26,000,000 give (52,000,000 -
            // 26,000,000) / 52,000,000 * 100 = 50. With a trial the percentage is rounded, so 49.6
            // becomes 50.
            period.isBestPrice && bestPriceForYear > ZERO && isWithTrial -> ((bestPriceForYear * WEEKS_IN_YEAR -
                            subscriptionInfo.priceAmountMicros) / (bestPriceForYear * WEEKS_IN_YEAR.toFloat()) * 100).roundToInt()
            // Without a trial the percentage is truncated, so 49.6 becomes 49. A b() above 52
            // times the smallest gives a negative discount.
            period.isBestPrice && bestPriceForYear > ZERO && !isWithTrial -> ((bestPriceForYear * WEEKS_IN_YEAR -
                    subscriptionInfo.priceAmountMicros) / (bestPriceForYear * WEEKS_IN_YEAR.toFloat()) * 100).toInt()
            else -> 0
        }
        SubscriptionListItem(
            subscriptionPeriod = period,
            // Prices are given in micros
            price = (subscriptionInfo.priceAmountMicros / 1_000_000f).toBigDecimal(),
            currency = subscriptionInfo.currencyCode,
            id = subscriptionInfo.sku,
            savings = discount
        )
    }
}

/**
 * Long constants keep the b() * WEEKS_IN_YEAR product in Long arithmetic until the division.
 */
private const val ZERO = 0L
private const val WEEKS_IN_YEAR = 52L
