/*
 * Runs each incoming purchase through three stages in order: backend verification, acknowledgement
 * through the billing gateway, then a database update. concatMapSingle handles one purchase at a
 * time and keeps input order. Each stage passes a Pair of wrapper and SubscriptionResponse to the
 * next, and a wrapper whose isSuccessful is false passes through the later stages without further
 * work. Failures are folded into the wrapper by onErrorReturn instead of ending the stream, and
 * work switches between the io and main schedulers between stages.
 */
package biz.welrodor.app.gateway.billing.implementation

import biz.welrodor.app.billing.BillingClientConnectorImpl
import biz.welrodor.app.database.PurchasesDao
import biz.welrodor.app.gateway.billing.mapper.toPurchaseEntity
import biz.welrodor.app.network.api.SubscriptionApi
import biz.welrodor.app.network.dto.SubscriptionRequest
import biz.welrodor.app.network.dto.SubscriptionResponse

import billing.BillingGateway
import billing.model.Purchase
import billing.model.PurchaseWrapper
import billing.model.TokenMasker

import io.reactivex.Observable
import io.reactivex.Single

import rx.RetryUtils
import scheduler.SchedulerProvider
import timber.log.Timber

import kotlin.Pair

class ProcessPurchaseHelper(
    private val billingGateway: BillingGateway,
    private val api: SubscriptionApi,
    private val purchasesDao: PurchasesDao,
    private val schedulerProvider: SchedulerProvider
) {
    private val className = ProcessPurchaseHelper::class.java.simpleName

    /**
     * The observeOn calls put the network and database stages on io and the gateway stage and
     * downstream consumers on main. A purchase enters acknowledgement only after its verification
     * Single has emitted.
     */
    fun processPurchase(observable: Observable<PurchaseWrapper>): Observable<Pair<PurchaseWrapper, SubscriptionResponse>> {
        /**
         * action sequence:
         *
         * 1) validate subscription on the backend using our api
         * 2) if [1] was successful notify Google that purchase was received
         * 3) if [2] was successful update values in DB to notify that these values shouldn't be processed anymore
         */
        return observable
            .observeOn(schedulerProvider.io())
            .concatMapSingle { verifySubscriptionOnServer(it) }
            .observeOn(schedulerProvider.main())
            .concatMapSingle { consumePurchaseInGooglePlay(it) }
            .observeOn(schedulerProvider.io())
            .let { markDBPurchaseAsConsumed(it) }
            .observeOn(schedulerProvider.main())
    }

    private fun consumePurchaseInGooglePlay(pair: Pair<PurchaseWrapper, SubscriptionResponse>): Single<Pair<PurchaseWrapper, SubscriptionResponse>> {
        if (pair.first.isSuccessful) {
            Timber.d("billing consumePurchaseInGooglePlay purchase isSuccessful || state: ${pair.first.purchase!!.purchaseState} || isAcknowledged: ${pair.first.purchase!!.isAcknowledged}")

            // The purchase's sku alone picks the path: a sku listed in
            // BillingClientConnectorImpl.subsSkuId is acknowledged as non-consumable, any other as
            // consumable.
            return (if (BillingClientConnectorImpl.subsSkuId.contains(pair.first.purchase!!.sku))
                handleNonConsumablePurchase(pair.first.purchase!!)
            else
                handleConsumablePurchase(pair.first.purchase!!))
                .map {
                    // On success, the wrapper is rebuilt from the purchase returned by the gateway
                    // with no error, and the server response is kept.
                    PurchaseWrapper(it, null) to pair.second
                }
                .onErrorReturn {
                    Timber.e("Class: $className || Message: billing consumePurchaseInGooglePlay error ${it.message}")

                    // consume error code 8 still counts the purchase as handled
                    if (isAllowedRemoveOnError(it)) {
                        // Keeps the original purchase and clears the error, so this case is passed
                        // on like a success.
                        PurchaseWrapper(pair.first.purchase, null) to pair.second
                    } else {
                        // Any other failure drops the purchase and carries the throwable in the
                        // wrapper instead.
                        PurchaseWrapper(null, it) to pair.second
                    }
                }
        } else {
            Timber.d("billing consumePurchaseInGooglePlay purchase is not Successful")
            return Single.just(pair)
        }
    }

    private fun handleConsumablePurchase(purchase: Purchase): Single<Purchase> {
        // If the purchase state is not 1, the filter leaves the Maybe empty, and RxJava 2's
        // flatMapSingle then signals NoSuchElementException. The onErrorReturn in
        // consumePurchaseInGooglePlay turns that into an error wrapper.
        return billingGateway.reconnectIfNeeded()
            .filter { isPurchaseCanBeAcknowledged(purchase) }
            .flatMapSingle { billingGateway.acknowledgeConsumablePurchase(purchase) }
    }

    private fun handleNonConsumablePurchase(purchase: Purchase): Single<Purchase> {
        return billingGateway.reconnectIfNeeded()
            .filter { isPurchaseCanBeAcknowledged(purchase) }
            .flatMapSingle { billingGateway.acknowledgeNonConsumablePurchase(purchase) }
    }

    private fun isAllowedRemoveOnError(throwable: Throwable): Boolean {
        // Only a ConsumeException with code 8 qualifies; every other throwable, or any other code,
        // returns false.
        return throwable is ConsumeException && throwable.errorCode == 8
    }

    /**
     * Acknowledge can be done only if the purchase state equals 1
     */
    private fun isPurchaseCanBeAcknowledged(purchase: Purchase): Boolean {
        // A null state fails the first check, so an unknown state never counts as acknowledgeable.
        return purchase.purchaseState != null && purchase.purchaseState == 1
    }

    private fun markDBPurchaseAsConsumed(
        source: Observable<Pair<PurchaseWrapper, SubscriptionResponse>>
    ): Observable<Pair<PurchaseWrapper, SubscriptionResponse>> {
        // Runs on the io scheduler chosen in processPurchase. The item is emitted unchanged
        // whether or not it was written, and an exception from markAsConsumed would end the whole
        // stream.
        return source
            .doOnNext {
                if (it.first.isSuccessful) {
                    val purchase = it.first.purchase!!
                    Timber.d("billing doOnNext markDBPurchaseAsConsumed || with token ${TokenMasker.mask(purchase)}")
                    purchasesDao.markAsConsumed(purchase.toPurchaseEntity(true))
                }
            }
    }

    internal fun verifySubscriptionOnServer(purchaseWrapper: PurchaseWrapper): Single<Pair<PurchaseWrapper, SubscriptionResponse>> {
        if (purchaseWrapper.isSuccessful) {
            // The non-null assertion relies on a successful wrapper always carrying a purchase.
            val purchase = purchaseWrapper.purchase!!
            return registerSubscriptionNetworkRequest(purchase)
                .map {
                    Timber.d("billing sendSubscriptionToServer || sku: ${it.productId} || token: ${TokenMasker.mask(purchase)}")

                    purchaseWrapper to it
                }
                .onErrorReturn {
                    Timber.e("Class: $className || Message: billing sendSubscriptionToServer || error: ${it.message} || token: ${TokenMasker.mask(purchase)}")
                    // After retries are exhausted, the purchase is paired with the error and a
                    // default SubscriptionResponse, so the stream continues.
                    PurchaseWrapper(purchase, it) to SubscriptionResponse()
                }
        } else {
            Timber.d("billing sendSubscriptionToServer purchaseWrapper is not successful || error: ${purchaseWrapper.error?.message}")
            // An unsuccessful wrapper skips the network call and is paired with a default
            // SubscriptionResponse.
            return Single.just(purchaseWrapper to SubscriptionResponse())
        }
    }

    /**
     * The request is wrapped by RetryUtils.retryWithDelay using the companion limits and the
     * computation scheduler for delays, and it is subscribed on io.
     */
    private fun registerSubscriptionNetworkRequest(
        purchase: Purchase
    ): Single<SubscriptionResponse> =
        RetryUtils.retryWithDelay(
            api
                .registerSubscription(
                    SubscriptionRequest(
                        purchase.sku,
                        purchase.purchaseToken,
                    )
                ),
            MAX_RETRIES_COUNT_PURCHASE,
            RETRY_TIMEOUT_SEC_PURCHASE,
            schedulerProvider.computation()
        )
            .subscribeOn(schedulerProvider.io())

    companion object {
        // Both values are passed only to RetryUtils.retryWithDelay in
        // registerSubscriptionNetworkRequest.
        private const val MAX_RETRIES_COUNT_PURCHASE = 6L
        private const val RETRY_TIMEOUT_SEC_PURCHASE = 5L
    }

}
