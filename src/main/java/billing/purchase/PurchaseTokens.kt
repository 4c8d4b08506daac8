package billing.purchase

import billing.model.Purchase

/**
 * The token a purchase is reported to analytics with.
 */
object PurchaseTokens {

    /**
     * Unlike TokenMasker, this returns the whole token, and null for a null purchase.
     */
    fun getToken(purchase: Purchase?): String? = purchase?.purchaseToken
}
