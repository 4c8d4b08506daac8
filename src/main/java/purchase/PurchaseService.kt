package purchase

import analytics.parameters.PurchaseParameters
import billing.model.ProductPacks
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Buying subscriptions: the products on sale, the purchase flow, and the purchases that failed.
 */
interface PurchaseService {

    val allProducts: Observable<ProductPacks>

    /**
     * Each failed purchase comes as an item of type Throwable.
     */
    val purchaseFailedExceptionObservable: Observable<Throwable>

    fun makePurchase(purchaseParameters: PurchaseParameters): Completable
}
