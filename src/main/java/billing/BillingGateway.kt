package billing

import billing.model.ProductPacks
import billing.model.Purchase
import billing.model.PurchaseWrapper
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The store side of subscriptions: the products on sale, the purchases the store reports, the
 * purchase flow, and the acknowledgement that tells the store a purchase was delivered.
 */
interface BillingGateway {

    /**
     * On a store failure the pack carries the error and an empty product list.
     */
    fun getProductPacksFromGooglePlay(): Observable<ProductPacks>

    /**
     * Failures arrive as a wrapper with error set; check isSuccessful before reading purchase.
     */
    fun getPurchasesUpdatesObservable(): Observable<PurchaseWrapper>

    fun launchBillingFlow(skuId: String)

    /**
     * Succeeds once the store is connected, starting a new connection at most retryCount times.
     */
    fun reconnectIfNeeded(retryCount: Long = 1): Single<Boolean>

    fun getActivePurchasesFromCache(): Single<List<Purchase>>

    fun acknowledgeConsumablePurchase(purchase: Purchase): Single<Purchase>

    fun acknowledgeNonConsumablePurchase(purchase: Purchase): Single<Purchase>
}
