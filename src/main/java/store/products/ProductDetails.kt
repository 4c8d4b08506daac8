package store.products

/**
 * A product the store has on sale: its id, its price in millionths of the currency, the store's
 * own JSON for it (the purchase flow needs it) and the currency code.
 */
data class ProductDetails(
    val sku: String,
    val priceAmountMicros: Long,
    val originalJson: String,
    val currencyCode: String
)
