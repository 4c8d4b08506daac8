package biz.welrodor.app.domain.purchase

/**
 * Holds either a purchase or the error that stopped it; success is decided by throwable alone, so
 * a null purchase with a null throwable still counts as successful.
 */
data class PurchaseWrapper(private val purchase: Purchase?, val throwable: Throwable?) {

    fun isSuccessful() = throwable == null

    /**
     * Throws if no purchase is held, so call only after isSuccessful() returns true.
     */
    fun getPurchase() = purchase
            ?: throw IllegalStateException("Can't get purchase. Purchase is not successful.")

    /**
     * Throws when there is no error, so call only after isSuccessful() returns false.
     */
    fun getException() = throwable
            ?: throw IllegalStateException("Can't get error for successful purchase.")
}
