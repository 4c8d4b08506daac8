/*
 * Finds purchases the billing gateway reports as active but the local purchase table does not mark
 * consumed, and reprocesses them one at a time. getNotConsumedPurchase reads the cached purchases
 * and looks up each token in the DAO; a failed lookup counts as not consumed, and only unconsumed
 * purchases are emitted. processNotConsumedPurchases sends each one through the purchase helper
 * and repeats processing while it reports failure. On a success with no active subscription, it
 * stores a subscription built from the result and refreshes the balance. The whole chain is then
 * wrapped in a delayed retry.
 */
package biz.welrodor.app.gateway.billing.implementation

import account.BalanceService
import biz.welrodor.app.database.PurchasesDao
import biz.welrodor.app.data.UserSubscription
import biz.welrodor.app.data.UserSubscriptionInfo
import biz.welrodor.app.data.getSubscriptionFrequencyById
import biz.welrodor.app.gateway.billing.mapper.toPurchaseEntity
import biz.welrodor.app.repository.subscription.SubscriptionRepository
import billing.BillingGateway
import billing.model.Purchase
import billing.model.PurchaseWrapper
import billing.model.TokenMasker
import billing.service.NonConsumedPurchasesService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import rx.RetryUtils
import scheduler.SchedulerProvider
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class NonConsumedPurchasesServiceImpl(
    private val billingGateway: BillingGateway,
    private val purchasesDao: PurchasesDao,
    private val purchaseHelper: ProcessPurchaseHelper,
    private val subscriptionRepository: SubscriptionRepository,
    private val balanceService: BalanceService,
    private val schedulerProvider: SchedulerProvider,
) : NonConsumedPurchasesService {

    /**
     * Used only to tag error log messages.
     */
    private val className = NonConsumedPurchasesServiceImpl::class.java.simpleName

    override fun processNotConsumedPurchases(): Completable {
        val notConsumedPurchasesObserver = getNotConsumedPurchase()
            .concatMap { purchase ->
                var isSuccessful = false
                val purchases = Observable.just(PurchaseWrapper(purchase, null))
                purchaseHelper
                    .processPurchase(purchases)
                    .doOnNext { processedPurchase ->
                        isSuccessful = processedPurchase.first.isSuccessful
                        Timber.d("billing getNotConsumedPurchases processed isSuccessful: $isSuccessful")
                        // Both checks must hold, so an existing active subscription is never
                        // overwritten here.
                        if (subscriptionRepository.isNoActiveSubscription() && isSuccessful) {
                            subscriptionRepository.setSubscription(
                                UserSubscription(
                                    UserSubscriptionInfo(
                                        processedPurchase.second.isActive,
                                        processedPurchase.second.expirationTime,
                                        getSubscriptionFrequencyById(processedPurchase.second.productId),
                                    ),
                                    null,
                                )
                            )
                            // Runs after setSubscription, so the refresh follows the stored
                            // subscription.
                            balanceService.refreshBalance()
                            Timber.d("billing getNotConsumedPurchases processed and set to repository")
                        }
                    }
                    .repeatWhen {
                        // repeat until the purchase is processed successfully, at most the given number of times
                        it.filter { !isSuccessful }
                            .zipWith(
                                Observable.range(1, PROCESS_PURCHASES_MAX_RETRY_COUNT),
                                BiFunction { _, retryCount -> retryCount }
                            )
                            .delay(PROCESS_PURCHASES_RETRY_TIMEOUT_SEC, TimeUnit.SECONDS, schedulerProvider.computation())
                    }
            }
            .ignoreElements()

        // The whole chain, including all per-purchase repeats, is handed over with a count of 2
        // and a 15-second delay on the computation scheduler.
        return RetryUtils.retryWithDelay(
            notConsumedPurchasesObserver,
            MAX_RETRIES_COUNT,
            RETRY_TIMEOUT_SEC,
            schedulerProvider.computation()
        )
    }

    internal fun getNotConsumedPurchase(): Observable<Purchase> {
        // subscribeOn(io) moves the cache read off the caller's thread, and concatMapSingle runs
        // one DAO lookup at a time in cache order.
        return billingGateway.getActivePurchasesFromCache()
            .doOnError {
                Timber.e("Class: $className || Message: billing getPurchaseHistoryFromCache || error: ${it.message}") }
            .subscribeOn(schedulerProvider.io())
            .flattenAsObservable { it }
            .concatMapSingle { playMarketPurchase ->
                purchasesDao
                    .getPurchaseByToken(playMarketPurchase.purchaseToken)
                    .map { databasePurchase ->
                        PurchaseEnhanced(playMarketPurchase, databasePurchase.consumed)
                    }
                    .doOnError {
                        // on a failed lookup, store the purchase as not consumed
                        purchasesDao.insert(playMarketPurchase.toPurchaseEntity(false))
                    }
                    .onErrorReturn {
                        Timber.e(
                            "Class: $className " +
                                "|| Message: billing getNotConsumedPurchases onErrorReturn " +
                                "|| token: ${TokenMasker.mask(playMarketPurchase)} : error: ${it.message}"
                        )
                        // Any lookup error turns into "not consumed", so the purchase is still
                        // processed rather than failing the stream.
                        return@onErrorReturn PurchaseEnhanced(playMarketPurchase, isConsumed = false)
                    }
            }.filter {
                // Purchases already marked consumed in the database are dropped here.
                !it.isConsumed
            }.map {
                val purchase = it.purchase
                Timber.d("billing getNotConsumedPurchases filtered and not consumed || token: ${TokenMasker.mask(purchase)}")
                purchase
            }
    }

    /**
     * Pairs a gateway purchase with its database consumed flag so that the filter can use it.
     */
    private data class PurchaseEnhanced(
        val purchase: Purchase,
        val isConsumed: Boolean,
    )

    companion object {
        private const val MAX_RETRIES_COUNT = 2L
        private const val RETRY_TIMEOUT_SEC = 15L

        /**
         * With 5 repeats and a 7-second delay, one purchase can wait up to 35 seconds in delays
         * beyond its first attempt.
         */
        private const val PROCESS_PURCHASES_MAX_RETRY_COUNT = 5
        private const val PROCESS_PURCHASES_RETRY_TIMEOUT_SEC = 7L
    }
}
