/*
 * Wraps the billing client behind reactive streams. prepare builds the client with the purchase
 * listener and starts a connection. The setup callback records the connection state in a relay
 * and, on success, queries subscription details, which go into a replaying relay of product packs.
 * launchBillingFlow finds the cached details by SKU and starts a purchase on the stored activity;
 * the outcome arrives later in the purchases-updated listener and is published as a wrapper
 * holding either a purchase or an error. The cache query, consume and acknowledge calls are
 * Singles that make the client call on subscription, and most paths read the client that prepare
 * builds.
 */
package biz.welrodor.app.billing

import android.app.Activity
import android.content.Context

import biz.welrodor.app.gateway.billing.implementation.BillingClientIsNotConnectedException
import biz.welrodor.app.gateway.billing.implementation.ConsumeException
import biz.welrodor.app.gateway.billing.implementation.PurchaseException
import biz.welrodor.app.gateway.billing.implementation.PurchaseHistoryException
import biz.welrodor.app.gateway.billing.implementation.SkuDetailsException
import biz.welrodor.app.gateway.billing.mapper.toMarketSkuDetails
import biz.welrodor.app.gateway.billing.mapper.toPurchase

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.jakewharton.rxrelay2.BehaviorRelay

import billing.BillingGateway
import billing.model.ProductPacks
import billing.model.PurchaseWrapper
import billing.model.UserSubscriptionsWrapper
import billing.model.logToken
import billing.model.Purchase as PurchaseModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.PublishSubject

import org.json.JSONException

import timber.log.Timber

class BillingClientConnectorImpl(private val context: Context) : BillingConnector, BillingGateway {

    /**
     * Replays the latest product packs to each new subscriber; launchBillingFlow also reads its
     * current value synchronously to find the details for a SKU.
     */
    private val productsListFromMarketRelay = BehaviorRelay.create<ProductPacks>()
    /**
     * A publish subject keeps no history, so a subscriber that joins after a purchase result was
     * sent does not see it.
     */
    private val purchasesUpdatesPublisher = PublishSubject.create<PurchaseWrapper>()
    /**
     * Holds the last outcome of the cached-purchase query: whether any subscription purchase was
     * found, or the error that stopped the query.
     */
    private val activeSubscription = BehaviorRelay.create<UserSubscriptionsWrapper>()

    /**
     * Stays null until prepare builds the client.
     */
    private var billingClient: BillingClient? = null
    /**
     * Needed to launch the purchase screen; dispose clears it.
     */
    private var activity: Activity? = null

    /**
     * Empty until the first setup or disconnect callback, so reconnectIfNeeded waits for that
     * first report before it decides anything.
     */
    private var connected = BehaviorRelay.create<Boolean>()

    private val billingClientStateListener = object : BillingClientStateListener {
        // Only records the state; a new connection starts only when connect is called again, for
        // example through reconnectIfNeeded.
        override fun onBillingServiceDisconnected() {
            Timber.d("billing onBillingServiceDisconnected")
            connected.accept(false)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val success = billingResult.responseCode == OK
            connected.accept(success)
            if (success) {
                Timber.d("billing onBillingSetupFinished")
                // The product list is loaded only after a successful setup.
                getAvailableProductsFromGooglePlay()
            } else {
                // A store that can't be reached lists no products, with the reason, so that the
                // paywalls show the store error instead of waiting for a list.
                productsListFromMarketRelay.accept(
                    ProductPacks(emptyList(), BillingClientIsNotConnectedException(billingResult.responseCode))
                )
            }
        }
    }

    /**
     * Each false state calls connect and counts one attempt, and the first true completes the
     * Single with true. With retryCount 2, three false reports in a row go: attempt 1, attempt 2,
     * then an IllegalStateException, which doOnNext turns into onError. With retryCount 0, a false
     * state fails at once. The counter is local to this call, so each call of reconnectIfNeeded
     * starts from zero.
     */
    override fun reconnectIfNeeded(retryCount: Long): Single<kotlin.Boolean> {
        var attempts = 0
        return isClientConnected().doOnNext { isConnected ->
            when {
                isConnected -> return@doOnNext
                attempts >= retryCount -> throw IllegalStateException("Billing client is not connected")
                else -> {
                    attempts += 1
                    connect()
                }
            }
        }.filter { it }
            .firstOrError()
    }

    private fun connect() {
        // When no client has been built yet, the safe call yields null, which is not false, so
        // nothing is started; a client that is already ready is left alone.
        if (billingClient?.isReady == false) {
            Timber.d("billing startConnection")
            (billingClient
                ?: throw IllegalStateException("BillingGateway is not prepared. Call prepare() method before connection."))
                .startConnection(billingClientStateListener)
        }
    }

    /**
     * The answer is delivered to skuDetailsResponseListener, not returned here; without a client
     * nothing is queried and the product relay keeps its old value.
     */
    private fun getAvailableProductsFromGooglePlay() {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(subsSkuId)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient?.querySkuDetailsAsync(skuDetailsParams, skuDetailsResponseListener)
    }


    private val skuDetailsResponseListener = object : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(
            billingResult: BillingResult,
            skuDetailsList: MutableList<SkuDetails>?
        ) {

            // Every response pushes exactly one ProductPacks: the mapped details on OK, with a
            // null list treated as empty, or an empty list carrying the response code otherwise.
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    val entity = skuDetailsList?.toMarketSkuDetails() ?: emptyList()

                    productsListFromMarketRelay.accept(ProductPacks(entity))
                    Timber.d("billing onSkuDetailsResponse: ${billingResult.responseCode} || Message: ${billingResult.debugMessage} || Entity: ${entity.size}")
                }

                else -> {
                    productsListFromMarketRelay.accept(
                        ProductPacks(
                            emptyList(), SkuDetailsException(
                                errorCode = billingResult.responseCode
                            )
                        )
                    )
                    Timber.d("billing onSkuDetailsResponse: ${billingResult.responseCode} || Message: ${billingResult.debugMessage}")
                }
            }
        }

    }

    /**
     * hide stops callers from casting the stream back to the relay and pushing values into it.
     */
    override fun getProductPacksFromGooglePlay(): Observable<ProductPacks> =
        productsListFromMarketRelay.hide()

    override fun getPurchasesUpdatesObservable(): Observable<PurchaseWrapper> =
        purchasesUpdatesPublisher.hide()

    /**
     * SkuDetails parses the stored original JSON, which is where a JSONException can come from.
     */
    @Throws(JSONException::class)
    override fun launchBillingFlow(skuId: String) {
        // Throws when no product list has arrived yet or the SKU is not in it. When the activity
        // is null the flow is not launched and nothing is thrown, because also still returns the
        // found item.
        productsListFromMarketRelay.value
            ?.products
            ?.firstOrNull { it.sku == skuId }
            ?.also {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(SkuDetails(it.originalJson))
                    .build()

                activity?.let { nonNullActivity ->
                    val response = (billingClient
                        ?: throw IllegalStateException("Credits gateway is not prepared")).launchBillingFlow(
                        nonNullActivity,
                        flowParams
                    )
                    // Only the immediate response code is logged; the purchase itself is reported
                    // through purchaseUpdateListener.
                    Timber.d("billing launchBillingFlow sku: ${it.sku} || responseCode: ${response.responseCode}")
                }
            }
            ?: throw IllegalStateException("Couldn't find required SkuDetails entity from Google Play available SkuDetails")
    }

    private val purchaseUpdateListener = object : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {
            // Results of a launched billing flow land here, and each branch decides what
            // subscribers of the purchase stream see.
            when {
                // A lost service triggers a new connection, but nothing is published, so
                // subscribers wait for the next update.
                billingResult.responseCode == SERVICE_DISCONNECTED -> {
                    connect()
                    Timber.d("billing onPurchasesUpdated error || message: SERVICE_DISCONNECTED")
                }
                billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        && purchases != null -> {
                    // One wrapper is published per purchase, each with a null error.
                    purchases.forEach { purchase ->
                        val result = PurchaseWrapper(purchase.toPurchase(context), null)
                        purchasesUpdatesPublisher.onNext(result)
                        // only the beginning of the order id is logged
                        Timber.d("billing onPurchasesUpdated success || token: ${result.purchase.logToken()} || orderId: ${purchase.orderId.take(12)}")
                    }
                }
                else -> {
                    // Any other code, including OK with a null list, publishes a single error
                    // wrapper that carries the response code.
                    val error = PurchaseWrapper(null, PurchaseException(billingResult.responseCode))
                    purchasesUpdatesPublisher.onNext(error)
                    val token = ArrayList<String>()
                    val orderId = ArrayList<String>()
                    purchases?.forEach { purchase ->
                        // head and tail of the token, the middle part is left out of the log
                        val combineToken = "${purchase.purchaseToken.substring(
                            0..13
                        )}${purchase.purchaseToken.substring(purchase.purchaseToken.length - 20 until purchase.purchaseToken.length)}"
                        token.add(combineToken ?: "")
                        orderId.add(purchase.orderId.take(12) ?: "")
                    }
                    Timber.d("billing onPurchasesUpdated error || message: ${error.error?.message} || token: ${token.joinToString(
                        ", "
                    )} || orderId: ${orderId.joinToString(", ")}")
                }
            }
        }
    }

    override fun prepare(activity: Activity) {
        this.activity = activity
        // The purchase listener is attached here, so updates from launchBillingFlow reach
        // purchasesUpdatesPublisher only through a client built by prepare.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchaseUpdateListener)
            .build()
        // Setup finishing triggers the product query, so prepare also starts the product list
        // loading.
        connect()
    }

    override fun dispose() {
        // With the activity cleared, launchBillingFlow silently does nothing until prepare runs
        // again.
        activity = null
        // The connection is ended only if it is ready; the client reference itself is kept.
        billingClient?.takeIf { it.isReady }?.endConnection()
    }

    override fun getActivePurchasesFromCache(): Single<List<PurchaseModel>> {
        return Single.create(object : SingleOnSubscribe<List<PurchaseModel>> {
            override fun subscribe(emitter: SingleEmitter<List<PurchaseModel>>) {
                // This queries the client's local purchase cache synchronously on the subscribing
                // thread, with no network round trip awaited.
                val purchaseResponse = billingClient?.queryPurchases(BillingClient.SkuType.SUBS)
                if (purchaseResponse != null) {
                    // Success needs both an OK response and subscription support; the support
                    // check may itself start a reconnect.
                    if (purchaseResponse.billingResult.responseCode == OK && isSubscriptionSupported()) {

                        val result = purchaseResponse.purchasesList
                            ?.map {
                                it.toPurchase(context)
                            }
                            ?: emptyList()

                        // The emitter is notified before activeSubscription is updated, so a
                        // subscriber reacting to the result may still see the previous
                        // subscription state.
                        emitter.onSuccess(result)
                        Timber.d("billing getPurchaseHistoryFromCache ${result.map { Pair(it.sku, it.purchaseTime) to it.logToken() }}")
                        activeSubscription.accept(UserSubscriptionsWrapper(result.isNotEmpty(), null))
                    } else {
                        // Both failure paths emit an error and also record a not-connected state
                        // with no active subscription.
                        emitter.onError(PurchaseHistoryException(purchaseResponse.responseCode))
                        activeSubscription.accept(
                            UserSubscriptionsWrapper(
                                false, BillingClientIsNotConnectedException(
                                    purchaseResponse.responseCode
                                )
                            )
                        )
                    }
                } else {
                    emitter.onError(IllegalStateException("Subscription gateway is not prepared"))
                    activeSubscription.accept(
                        UserSubscriptionsWrapper(
                            false, BillingClientIsNotConnectedException(
                                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
                            )
                        )
                    )
                }
            }
        })
    }

    override fun acknowledgeConsumablePurchase(purchase: PurchaseModel): Single<PurchaseModel> {
        return Single.create(object : SingleOnSubscribe<PurchaseModel> {
            override fun subscribe(emitter: SingleEmitter<PurchaseModel>) {
                // Consuming by purchase token completes on the client's callback, so the Single
                // emits only when that callback runs.
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient?.consumeAsync(params) { result, _ ->
                    Timber.d("billing handleConsumablePurchase || token: ${purchase.logToken()} || response: ${result.responseCode} || debug: ${result.debugMessage}")
                    if (result.responseCode == OK) {
                        emitter.onSuccess(purchase)
                    } else {
                        emitter.onError(ConsumeException(result.responseCode))
                    }
                }
            }
        })
    }

    override fun acknowledgeNonConsumablePurchase(purchase: PurchaseModel): Single<PurchaseModel> {
        return Single.create(object : SingleOnSubscribe<PurchaseModel> {
            override fun subscribe(emitter: SingleEmitter<PurchaseModel>) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Acknowledging marks the purchase as handled without consuming it; a failure is
                // reported as a ConsumeException carrying the code.
                billingClient?.acknowledgePurchase(params) { result ->
                    Timber.d("billing handleNonConsumablePurchase || token: ${purchase.logToken()} || response: ${result.responseCode} || debug: ${result.debugMessage}")
                    if (result.responseCode == OK) {
                        emitter.onSuccess(purchase)
                    } else {
                        emitter.onError(ConsumeException(result.responseCode))
                    }
                }
            }
        })
    }

    private fun isSubscriptionSupported(): Boolean {
        // With no client, the response code is null and falls into the else branch, so the result
        // is false.
        val featureSupportedResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

        return when (featureSupportedResult?.responseCode) {
            // A lost service starts a reconnect and reports no support for this call.
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                connect()
                false
            }
            BillingResponseCode.OK -> {
                true
            }
            else -> {
                Timber.d("billing isSubscriptionSupported() error: ${featureSupportedResult?.debugMessage} with code ${featureSupportedResult?.responseCode}")
                false
            }
        }
    }

    /**
     * A read-only view of the connection relay, used as the source that reconnectIfNeeded watches.
     */
    private fun isClientConnected(): Observable<kotlin.Boolean> = connected.hide()

    companion object {
        // Only these SKUs are queried, as subscriptions, so launchBillingFlow can find only SKUs
        // from this list.
        val subsSkuId = listOf(
            "biz.welrodor.android.sub.unlimited.weekly",
            "biz.welrodor.android.sub.unlimited.monthly",
            "biz.welrodor.android.sub.unlimited.yearly",
            "biz.welrodor.android.sub.unlimited.weekly.trial"
        )
    }
}
