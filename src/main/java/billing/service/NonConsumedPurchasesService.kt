package billing.service

import io.reactivex.Completable

/**
 * Delivers the subscription purchases the store holds but the server has not registered yet.
 */
interface NonConsumedPurchasesService {

    /**
     * Completes with no value, so callers learn only success or failure.
     */
    fun processNotConsumedPurchases(): Completable
}
