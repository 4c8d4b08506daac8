/*
 * Connects the app to the in-app billing client and turns billing events into credit balance
 * changes. prepare opens the connection, and its state is published through a relay that
 * reconnectIfNeeded waits on before each billing call. creditPacks loads product details and
 * caches them, and purchaseCredits needs that cache to launch a purchase; the outcome comes back
 * through onPurchasesUpdated into a subject. Subscribers of purchasesUpdates store each purchase,
 * report analytics, ask the server to add credits, update the balance, consume the purchase and
 * then mark it consumed. initFailedPurchasesProcessing periodically finds history entries not
 * marked consumed in the local table and hands them to a job scheduler.
 */
package biz.welrodor.app.gateway.credits

import android.app.Activity
import android.content.Context
import biz.welrodor.app.PurchaseJobScheduler
import biz.welrodor.app.database.PurchasesDao
import biz.welrodor.app.database.toPurchase
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.purchase.Purchase
import biz.welrodor.app.domain.purchase.PurchaseWrapper
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.toCreditsPack
import biz.welrodor.app.gateway.toPurchase
import biz.welrodor.app.network.ApiException
import biz.welrodor.app.network.ServerApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Registers itself as the purchases-updated listener, so the billing client built in prepare
 * reports every purchase result to onPurchasesUpdated on this instance.
 */
class CreditsGatewayImpl(
    private val serverApi: ServerApi,
    private val accountGateway: AccountGateway,
    private val purchasesDao: PurchasesDao,
    private val context: Context,
    private val analyticsGateway: AnalyticsGateway,
    moshi: Moshi
) :
    CreditsGateway, PurchasesUpdatedListener {

    override val pageCost: Int
        get() = DEFAULT_PAGE_COST
    /**
     * Used only to launch the billing flow. It is set in prepare and cleared in dispose, so
     * purchaseCredits after dispose fails at the non-null assertion.
     */
    private var activity: Activity? = null
    private var billingClient: BillingClient? = null

    /*
        This relation we create for save connected status of Billing Client
     */
    private var connected: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Read-only view of the relay. Because the relay replays its latest value, a new subscriber
     * gets the last known state at once, or waits if setup has not reported yet.
     */
    private val isConnected: Observable<Boolean> = connected.hide()
    /**
     * Handed with each unconsumed purchase to PurchaseJobScheduler.addJob.
     */
    private val purchaseAdapter: JsonAdapter<biz.welrodor.app.domain.purchase.Purchase> =
        moshi.adapter(biz.welrodor.app.domain.purchase.Purchase::class.java)
    /**
     * Together with lastBuyFlow, this is set by purchaseCredits and read and then cleared by
     * sendAnalytics to attribute the next purchase outcome.
     */
    private var lastPurchasingCreditsPack: CreditsPack? = null
    /**
     * Filled by getCreditPacksInternal and keyed by product id. purchaseCredits reads it with
     * getValue, so buying a pack before creditPacks has loaded it throws NoSuchElementException.
     */
    private val skuDetails = mutableMapOf<String, SkuDetails>()
    private var lastBuyFlow: AnalyticsGateway.BuyFlow? = null
    /**
     * Hot subject: updates that arrive while nobody is subscribed to purchasesUpdates are not
     * buffered.
     */
    private val purchasesUpdatesPublisher = PublishSubject.create<PurchaseWrapper>()

    /**
     * Feeds connection changes into the relay, and reconnectIfNeeded reacts to a false value by
     * starting a new connection.
     */
    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            connected.accept(false)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // 0 means the billing setup succeeded
            connected.accept(billingResult.responseCode == 0)
        }
    }


    /**
     * Must run before any other billing call, because connect and every method that dereferences
     * billingClient fail without a client. Pending purchases are enabled on the builder.
     */
    override fun prepare(activity: Activity) {
        this.activity = activity
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
        connect()
    }

    /**
     * Ends the connection only when the client is ready. The client reference itself is kept.
     */
    override fun dispose() {
        activity = null
        billingClient?.let {
            if (it.isReady) {
                it.endConnection()
            }
        }
    }

    /**
     * Each access builds a new Single that waits for a connection, then queries product details
     * and refreshes the skuDetails cache.
     */
    override val creditPacks: Single<List<CreditsPack>>
        get() = reconnectIfNeeded()
            .flatMap { getCreditPacksInternal() }

    /**
     * Looks up the tweak for the product id and reads its current int value, falling back to the
     * tweak's default position. Ids without a tweak get Integer.MAX_VALUE.
     */
    override fun getCreditPackPosition(skuId: String): Int {
        return CreditsGateway.tweaks[skuId]?.let {
            val position: Int = MixpanelAPI.intTweak(it.id, it.defaultPosition).get()
            position
        }
            ?: TWEAK_NOT_FOUND_POSITION
    }

    /**
     * The returned value is the response code of launching the billing flow, not the purchase
     * outcome, which later reaches onPurchasesUpdated. The pack and buy flow are stored first so
     * sendAnalytics can attribute that outcome.
     */
    override fun purchaseCredits(
        creditsPack: CreditsPack,
        buyFlow: AnalyticsGateway.BuyFlow
    ): Single<Int> {
        lastPurchasingCreditsPack = creditsPack
        lastBuyFlow = buyFlow
        return reconnectIfNeeded().doOnSuccess {
            val result: com.android.billingclient.api.Purchase.PurchasesResult = requireNotNull(billingClient)
                { "Credits gateway is not prepared" }
                .queryPurchases(BillingClient.SkuType.INAPP)
            // Purchasing is allowed only when the query succeeded and the pack is not owned yet
            if (result.responseCode == 0) {
                // A pack counts as owned when any in-app purchase returned by the query lists its
                // id among its skus, for example an earlier purchase of the same pack that was
                // never consumed.
                val purchase = result.purchasesList?.find { creditsPack.id in it.skus }
                if (purchase == null) {
                    return@doOnSuccess
                }
            }
            // Reached when the query failed or the pack is already owned; the error ends the
            // Single before any flow is launched.
            throw ProductAlreadyOwnedException()
        }.flatMap {
            // The details come from the cache that creditPacks fills.
            val params: BillingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails.getValue(creditsPack.id))
                .build()
            Single.fromCallable {
                requireNotNull(billingClient) { "Credits gateway is not prepared" }
                    .launchBillingFlow(
                        activity!!,
                        params
                    ).responseCode
            }
        }
    }

    /**
     * Each access builds a fresh chain on the shared subject. Work moves to the io scheduler first
     * so the database insert runs off the calling thread. The purchase is stored before the server
     * is asked for credits, so a purchase that never gets marked consumed is picked up again by
     * failed-purchase processing.
     */
    override val purchasesUpdates: Observable<PurchaseWrapper>
        get() = purchasesUpdatesPublisher
            .observeOn(Schedulers.io())
            .doOnNext { addPurchaseInternal(it) }
            .sendAnalytics()
            .processPurchase()

    /**
     * Runs the credit, balance, consume and mark steps for an already stored purchase, skipping
     * the insert and the analytics report.
     */
    override fun addFailedCredits(failedPurchase: biz.welrodor.app.domain.purchase.Purchase): Observable<PurchaseWrapper> =
        Observable.just(PurchaseWrapper(failedPurchase, null)).processPurchase()

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<com.android.billingclient.api.Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        Timber.i("PurchasesUpdatedListener. responseCode = $responseCode, purchases = ${purchases?.joinToString()}")
        // A zero code with a null list goes to the else branch and emits an error wrapper carrying
        // code 0.
        if (responseCode == 0 && purchases != null) {
            purchases.forEach { purchase ->
                checkInvalidCurrencyCode()
                val purchaseWrapper = PurchaseWrapper(
                    purchase.toPurchase(
                        context
                    ), null
                )
                purchasesUpdatesPublisher.onNext(purchaseWrapper)
            }
        } else {
            purchasesUpdatesPublisher.onNext(
                PurchaseWrapper(
                    null,
                    PurchaseException(responseCode)
                )
            )
        }
    }

    /**
     * Waits for the first true connection state, then starts the periodic scan. The interval never
     * completes, so the stream runs until it is disposed.
     */
    override fun initFailedPurchasesProcessing(): Observable<biz.welrodor.app.domain.purchase.Purchase> =
        isConnected
            .filter { it }
            .take(1)
            .flatMap { processFailedPurchasesWithInterval() }

    override fun clearCache() {
        purchasesDao.deleteAll()
    }

    /**
     * Connecting is asynchronous; its result arrives through billingClientStateListener into the
     * relay.
     */
    private fun connect() {
        val client = billingClient
            ?: throw IllegalStateException("CreditsGateway is not prepared. Call prepare() method before connection.")
        client.startConnection(billingClientStateListener)
    }

    /**
     * Order matters: the balance is set from the server reply before consumption, and a purchase
     * is marked consumed only after consumption succeeds. Trace: the server returns balance 120,
     * setBalance(120) runs, consumeAsync succeeds, and then markAsConsumed runs on io.
     */
    private fun Observable<PurchaseWrapper>.processPurchase(): Observable<PurchaseWrapper> =
        flatMapSingle {
            addCreditsInternal(it)
        }
            .doOnNext { updateBalanceInternal(it) }
            .flatMapSingle { consumePurchaseInternal(it) }
            .observeOn(Schedulers.io())
            .doOnNext { markPurchaseAsConsumed(it) }

    /**
     * Server errors are folded into the wrapper instead of failing the stream, so one failed
     * purchase does not end the subscription. Such a wrapper is paired with -1.
     */
    private fun addCreditsInternal(purchaseWrapper: PurchaseWrapper): Single<Pair<PurchaseWrapper, Int>> =
        if (purchaseWrapper.isSuccessful) {
            val purchase = purchaseWrapper.purchase
            addCreditsNetworkRequest(purchase)
                .map { Pair(purchaseWrapper, it) }
                .onErrorReturn { Pair(PurchaseWrapper(purchase, it), UNDEFINED_BALANCE) }
        } else {
            Single.just(Pair(purchaseWrapper, UNDEFINED_BALANCE))
        }

    private fun updateBalanceInternal(pair: Pair<PurchaseWrapper, Int>) {
        if (pair.first.isSuccessful) {
            accountGateway.setBalance(pair.second)
        }
    }

    /*
        If response is successful or exception is
        "Purchase processed" or "Purchase Invalid" error - consume purchase
     */
    private fun consumePurchaseInternal(pair: Pair<PurchaseWrapper, Int>): Single<PurchaseWrapper> {
        // Purchases that the server reports as already processed or invalid are still consumed, so
        // they stop being retried. Other server errors pass through unconsumed.
        val purchaseWrapper = pair.first
        return if ((purchaseWrapper.isSuccessful || purchaseWrapper.isAllowedRemoveOnError())) {
            consumePurchase(purchaseWrapper.purchase)
                .map { PurchaseWrapper(it, null) }
                .onErrorReturn {
                    // A not-owned consume error is treated as success: the purchase is kept so
                    // markPurchaseAsConsumed records it. Any other consume error drops the
                    // purchase from the wrapper.
                    if (it.isPurchaseNotOwned()) {
                        PurchaseWrapper(purchaseWrapper.purchase, null)
                    } else {
                        PurchaseWrapper(null, it)
                    }
                }
        } else {
            Single.just(purchaseWrapper)
        }
    }

    /**
     * True only when the wrapper's throwable is an ApiException carrying one of the two server
     * codes checked below.
     */
    private fun PurchaseWrapper.isAllowedRemoveOnError() =
        throwable.isPurchaseProcessed() || throwable.isPurchaseInvalid()

    //check if purchase is already processed by server
    private fun Throwable?.isPurchaseProcessed() =
        this is ApiException && apiError.code == 203

    //check if there was incorrect purchase data in initial request to server
    private fun Throwable?.isPurchaseInvalid() =
        this is ApiException && apiError.code == 201

    //check  if purchase is already consumed
    private fun Throwable?.isPurchaseNotOwned() =
        this is ConsumeException && errorCode == 8

    /**
     * The request runs on io and its result is delivered on the main thread, so the balance update
     * and consume call that follow start there.
     */
    private fun addCreditsNetworkRequest(purchase: Purchase) =
        serverApi.addCredits(purchase)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.balance }

    /**
     * Waits for a connection, then completes from consumeAsync's callback. A nonzero code becomes
     * a ConsumeException with that code, which isPurchaseNotOwned inspects.
     */
    private fun consumePurchase(purchase: Purchase): Single<Purchase> {
        Timber.d("Consume purchase with id ${purchase.token}")
        return reconnectIfNeeded().flatMap {
            Single.create<Purchase> { emitter ->
                billingClient!!.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.token).build()
                ) { billingResult, _ ->
                    if (billingResult.responseCode == 0) {
                        emitter.onSuccess(purchase)
                    } else {
                        emitter.onError(ConsumeException(billingResult.responseCode))
                    }
                }
            }
        }
    }

    /**
     * Saves a successful purchase with the flag false; markPurchaseAsConsumed later writes the
     * same purchase with true, and getNotConsumedPurchases reads that flag.
     */
    private fun addPurchaseInternal(purchaseWrapper: PurchaseWrapper) {
        if (purchaseWrapper.isSuccessful) {
            Timber.d("Save token ${purchaseWrapper.purchase.token}")
            purchasesDao.insert(purchaseWrapper.purchase.toPurchase(false))
        }
    }

    private fun markPurchaseAsConsumed(purchaseWrapper: PurchaseWrapper) {
        if (purchaseWrapper.isSuccessful) {
            val purchase = purchaseWrapper.purchase
            Timber.d("Delete token ${purchase.token}")
            purchasesDao.markAsConsumed(purchase.toPurchase(true))
        }
    }

    /**
     * Emits true once the relay holds true. A false value triggers connect and an error, and retry
     * resubscribes retryCount times (one by default). Because the relay replays its latest value,
     * a false still present on resubscription fails the Single. With no value yet, the Single
     * waits for setup to finish.
     */
    private fun reconnectIfNeeded(retryCount: Long = 1): Single<Boolean> =
        isConnected
            .doOnNext {
                if (it.not()) {
                    connect()
                    throw IllegalStateException("Credits gateway is not connected")
                }
            }
            .retry(retryCount)
            .take(1)
            .singleOrError()

    /**
     * Results are sorted ascending by credit count, so packs of 100 and 50 credits come out as 50,
     * then 100. Any nonzero code is reported to analytics and fails with SkuDetailsException.
     */
    private fun getCreditPacksInternal(): Single<List<CreditsPack>> =
        Single.create { emitter ->
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(CreditsGateway.skuIds)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            billingClient!!.querySkuDetailsAsync(
                skuDetailsParams
            ) { billingResult: BillingResult,
                skuDetailsList: List<SkuDetails>? ->
                val responseCode = billingResult.responseCode
                if (responseCode == 0) {
                    skuDetailsList.orEmpty().forEach { skuDetails[it.sku] = it }
                    val creditPacks = skuDetailsList.orEmpty()
                        .map { it.toCreditsPack() }
                        .sortedBy { it.creditsCount }
                    emitter.onSuccess(creditPacks)
                } else {
                    analyticsGateway.playMarketUnavailable(responseCode)
                    emitter.onError(SkuDetailsException(responseCode))
                }
            }
        }

    /**
     * Reports at most one outcome per purchaseCredits call. Both fields must be set, and both are
     * cleared after the report, so later updates without a new purchase are not reported.
     */
    private fun Observable<PurchaseWrapper>.sendAnalytics(): Observable<PurchaseWrapper> =
        doOnNext {
            val purchasingCreditsPack = lastPurchasingCreditsPack
            if (purchasingCreditsPack != null) {
                val buyFlow = lastBuyFlow
                if (buyFlow != null) {
                    val buyResult = if (it.isSuccessful) {
                        AnalyticsGateway.BuyResult.DONE
                    } else {
                        when ((it.exception as PurchaseException).errorCode) {
                            // the user cancelled the purchase
                            1 -> AnalyticsGateway.BuyResult.CANCELLED
                            else -> AnalyticsGateway.BuyResult.FAILED
                        }
                    }
                    analyticsGateway.purchaseCompleted(buyFlow, purchasingCreditsPack, buyResult)
                    lastBuyFlow = null
                    lastPurchasingCreditsPack = null
                }
            }
        }

    /**
     * Fires the analytics event when a purchase is pending and its pack has no currency.
     */
    private fun checkInvalidCurrencyCode() {
        if (lastPurchasingCreditsPack != null && lastPurchasingCreditsPack?.currency == null) {
            analyticsGateway.invalidCurrencyCode()
        }
    }

    /**
     * The first scan runs after 10 seconds and then every 30. Each scan emits every history
     * purchase not marked consumed, so the same purchase can be handed to addJob on several scans
     * until it is marked consumed.
     */
    private fun processFailedPurchasesWithInterval(): Observable<biz.welrodor.app.domain.purchase.Purchase> {
        return Observable.interval(
            PROCESS_FAILED_PURCHASES_INITIAL_DELAY_IN_SECONDS,
            PROCESS_FAILED_PURCHASES_DELAY_IN_SECONDS,
            TimeUnit.SECONDS
        )
            .flatMap { getNotConsumedPurchases() }
            .doOnNext {
                PurchaseJobScheduler.addJob(it, purchaseAdapter, context)
            }
    }

    //fun get non-consumed purchases from Play Market
    private fun getNotConsumedPurchases(): Observable<biz.welrodor.app.domain.purchase.Purchase> {
        // A failed database lookup counts as not consumed, so those purchases are scheduled too.
        return getLastPurchases()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flattenAsObservable { it }
            .flatMapSingle { playMarketPurchase ->
                purchasesDao
                    .getPurchaseByToken(playMarketPurchase.token)
                    .map { Pair(playMarketPurchase, it.consumed) }
                    .onErrorReturn { Pair(playMarketPurchase, false) }
            }
            .filter { it.second.not() } //filter out consumed(in it first - purchase data, second - isConsumed)
            .map { it.first }
    }

    /**
     * Errors become an empty list, so the interval in processFailedPurchasesWithInterval keeps
     * running after a failed scan.
     */
    private fun getLastPurchases(): Single<List<biz.welrodor.app.domain.purchase.Purchase>> {
        return reconnectIfNeeded()
            .flatMap { getPurchaseHistoryFromPlayMarket() }
            .map { list -> list.map { it.toPurchase(context) } }
            .onErrorReturn { emptyList() }
    }

    /**
     * Returns the in-app purchase history, with a null list read as empty. A nonzero code fails
     * with PurchaseHistoryException.
     */
    private fun getPurchaseHistoryFromPlayMarket(): Single<List<PurchaseHistoryRecord>> {
        return Single.create { emitter ->
            billingClient!!.queryPurchaseHistoryAsync(
                BillingClient.SkuType.INAPP,
                PurchaseHistoryResponseListener { billingResult, purchaseHistory ->
                    if (billingResult.responseCode == 0) {
                        emitter.onSuccess(purchaseHistory.orEmpty())
                    } else {
                        emitter.onError(PurchaseHistoryException(billingResult.responseCode))
                    }
                })
        }
    }

    companion object {
        private const val PROCESS_FAILED_PURCHASES_DELAY_IN_SECONDS = 30L
        private const val PROCESS_FAILED_PURCHASES_INITIAL_DELAY_IN_SECONDS = 10L
        /**
         * Paired with wrappers whose server request failed or that were not successful.
         */
        private const val UNDEFINED_BALANCE = -1
        private const val DEFAULT_PAGE_COST = 10
        /**
         * The largest Int, returned by getCreditPackPosition when no tweak exists for the id.
         */
        private const val TWEAK_NOT_FOUND_POSITION = Integer.MAX_VALUE
    }
}
