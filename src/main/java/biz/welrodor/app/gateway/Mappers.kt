/*
 * Converts Play Billing sku details and purchases into the app's CreditsPack and Purchase types.
 */
package biz.welrodor.app.gateway

import android.content.Context
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.purchase.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import java.util.Currency
import com.android.billingclient.api.Purchase as GooglePurchase

fun SkuDetails.toCreditsPack(): CreditsPack {
    // The credit count is made from the digits in the sku, so pack_100 gives 100; a sku with no
    // digits leaves an empty string and toInt throws.
    val credits = sku
        .replace(Regex("[^0-9]"), "")
        .toInt()
    // Converts micros to units: 4990000 / 1000000 = 4.99.
    val priceInFloat = (priceAmountMicros.toFloat() / 1000000)
    // Currency.getInstance throws for an unknown currency code, and the pack then carries a null
    // currency instead of failing.
    val currency =
        try {
            priceCurrencyCode.toCurrency()
        } catch (ignore: Exception) {
            null
        }
    return CreditsPack(
        id = sku,
        creditsCount = credits,
        displayedPrice = price,
        price = priceInFloat,
        currency = currency
    )
}

fun String.toCurrency(): Currency = Currency.getInstance(this)

/**
 * Both purchase mappers keep only the first sku, so a purchase with an empty sku list throws
 * NoSuchElementException.
 */
fun GooglePurchase.toPurchase(context: Context): Purchase =
    Purchase(
        packageName = context.packageName,
        productId = skus.first(),
        token = purchaseToken
    )

fun PurchaseHistoryRecord.toPurchase(context: Context): Purchase =
    Purchase(context.packageName, skus.first(), purchaseToken)
