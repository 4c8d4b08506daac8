/*
 * Carries either a purchase or the error it failed with. Each accessor throws when its side is
 * null, so check isSuccessful before reading either one.
 */
package biz.welrodor.app.domain.purchase

data class PurchaseWrapper(private val purchaseOrNull: Purchase?, val throwable: Throwable?) {

    /**
     * Success is judged by the throwable alone, so if both values are null this is true and
     * purchase still throws.
     */
    val isSuccessful get() = throwable == null

    val purchase get() = purchaseOrNull
            ?: throw IllegalStateException("Can't get purchase. Purchase is not successful.")

    val exception get() = throwable
            ?: throw IllegalStateException("Can't get error for successful purchase.")
}
