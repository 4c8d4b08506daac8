package billing.model

import store.products.ProductDetails

/**
 * A purchase as the store reports it; purchaseState 1 is a paid purchase.
 */
data class Purchase(
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val purchaseTime: Long = 0L
)

/**
 * Either a purchase or the error that stopped it.
 */
data class PurchaseWrapper(val purchase: Purchase?, val error: Throwable?) {

    /**
     * Both conditions are required, so a wrapper holding a purchase and an error counts as failed.
     */
    val isSuccessful: Boolean get() = purchase != null && error == null
}

/**
 * The products the store has on sale, empty with the error when the store could not list them.
 */
data class ProductPacks(val products: List<ProductDetails>, val error: Throwable? = null)

/**
 * Whether the store holds an active subscription for the user, or why it could not tell.
 */
data class UserSubscriptionsWrapper(val active: Boolean, val error: Throwable?)

/**
 * Shortens purchase tokens for the log: the head and the tail, never the whole token.
 */
object TokenMasker {

    /**
     * Tokens of up to 16 characters are logged whole; longer ones keep 8 characters at each end,
     * so a 40-character token shows as 8 + "…" + 8. A null purchase or token gives "none".
     */
    fun mask(purchase: Purchase?): String =
        purchase?.purchaseToken?.let { if (it.length > 16) it.take(8) + "…" + it.takeLast(8) else it } ?: "none"
}

fun Purchase?.logToken(): String = TokenMasker.mask(this)
