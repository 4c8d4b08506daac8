package analytics.parameters

/**
 * What is bought: the product (sku), its formatted price and currency, whether it is a trial, and
 * where the purchase started.
 */
data class PurchaseParameters(
    val price: String,
    val currency: String,
    val sku: String,
    val isTrial: Boolean,
    val buyFlow: BuyFlow
) {
    /**
     * This is the formatted price string as given, not a parsed amount.
     */
    val revenue get() = price

    val flow get() = buyFlow
}
