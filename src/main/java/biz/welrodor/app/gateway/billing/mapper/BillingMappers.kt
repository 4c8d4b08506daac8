/*
 * Converts Play Billing SKU details and purchases into the app's store and billing models, and a
 * billing purchase into its database row.
 */
package biz.welrodor.app.gateway.billing.mapper

import android.content.Context
import billing.model.Purchase
import com.android.billingclient.api.SkuDetails
import store.products.ProductDetails
import com.android.billingclient.api.Purchase as GooglePurchase

/**
 * The original JSON of each SKU is kept beside its micros price and currency code.
 */
fun List<SkuDetails>.toMarketSkuDetails(): List<ProductDetails> =
    map { ProductDetails(it.sku, it.priceAmountMicros, it.originalJson, it.priceCurrencyCode) }

/**
 * Only the first SKU of the purchase is kept; a purchase with no SKUs throws
 * NoSuchElementException.
 */
fun GooglePurchase.toPurchase(context: Context): Purchase =
    Purchase(context.packageName, skus.first(), purchaseToken, purchaseState, isAcknowledged, purchaseTime)

/**
 * The database row of a purchase; consumed marks a purchase the server has registered.
 */
fun Purchase.toPurchaseEntity(consumed: Boolean): biz.welrodor.app.database.Purchase =
    biz.welrodor.app.database.Purchase(purchaseToken, packageName, sku, consumed)
