package biz.welrodor.app.gateway.billing.implementation

import biz.welrodor.app.billing.BillingClientConnectorImpl
import biz.welrodor.app.dao.PurchasesDao
import biz.welrodor.app.gateway.billing.mapper.toPurchaseEntity
import biz.welrodor.app.network.api.SubscriptionApi
import biz.welrodor.app.network.dto.SubscriptionRequest
import biz.welrodor.app.network.dto.SubscriptionResponse

import h.a_2
import h.b.b
import h.b.c
import h.b.d_2

import io.reactivex.o_2
import io.reactivex.u_2

import kotlin.Pair

class ProcessPurchaseHelper(
    private val billingGateway: a_2,
    private val api: SubscriptionApi,
    private val purchasesDao: PurchasesDao,
    private val schedulerProvider: t.a_2,
    private val isProduction: Boolean
) {
    private val className = ProcessPurchaseHelper::class.java.simpleName

    /**
     * Each stage replaces the wrapper with a failed one instead of erroring, so one bad purchase
     * never ends the whole stream.
     */
    fun processPurchase(observable: o_2<c>): o_2<Pair<c, SubscriptionResponse>> {
        /**
         * action sequence:
         *
         * 1) validate subscription on the backend using our api
         * 2) if [1] was successful notify Google that purchase was received
         * 3) if [2] was successful update values in DB to notify that these values shouldn't be processed anymore
         */
        return observable
            .v0(schedulerProvider.c())
            .x { verifySubscriptionOnServer(it) }
            .v0(schedulerProvider.b())
            .x { consumePurchaseInGooglePlay(it) }
            .v0(schedulerProvider.c())
            .let { markDBPurchaseAsConsumed(it) }
            .v0(schedulerProvider.b())
    }

    private fun consumePurchaseInGooglePlay(pair: Pair<c, SubscriptionResponse>): u_2<Pair<c, SubscriptionResponse>> {
        if (pair.first.c()) {
            timber.log.a_2.a("billing consumePurchaseInGooglePlay purchase isSuccessful || state: ${pair.first.b().i()} || isAcknowledged: ${pair.first.b().z()}")

            // Subscription SKUs take the non-consumable path; any other product is treated as
            // consumable.
            return (if (BillingClientConnectorImpl.subsSkuId.contains(pair.first.b().h()))
                handleNonConsumablePurchase(pair.first.b())
            else
                handleConsumablePurchase(pair.first.b()))
                .t {
                    c(it, null) to pair.second
                }
                .x {
                    timber.log.a_2.b("Class: $className || Message: billing consumePurchaseInGooglePlay error ${it.message}")

                    // consume error code 8 still counts the purchase as handled
                    if (isAllowedRemoveOnError(it)) {
                        // The wrapper is rebuilt as successful, so the later DB step still marks
                        // this purchase as consumed.
                        c(pair.first.b(), null) to pair.second
                    } else {
                        // Failed wrappers skip the DB update, leaving the purchase to be processed
                        // again later.
                        c(null, it) to pair.second
                    }
                }
        } else {
            timber.log.a_2.a("billing consumePurchaseInGooglePlay purchase is not Successful")
            // Failed wrappers skip Google Play, and the DB step also ignores them.
            return u_2.s(pair)
        }
    }

    private fun handleConsumablePurchase(purchase: b): u_2<b> {
        return a_2.a_3.a(billingGateway, 0L, 1, null)
            .l { isPurchaseCanBeAcknowledged(purchase) }
            .h { billingGateway.acknowledgeConsumablePurchase(purchase) }
    }

    private fun handleNonConsumablePurchase(purchase: b): u_2<b> {
        return a_2.a_3.a(billingGateway, 0L, 1, null)
            .l { isPurchaseCanBeAcknowledged(purchase) }
            .h { billingGateway.acknowledgeNonConsumablePurchase(purchase) }
    }

    private fun isAllowedRemoveOnError(throwable: Throwable): Boolean {
        // Only ConsumeException with code 8 passes; every other failure, including other codes,
        // keeps the error in the wrapper.
        return throwable is ConsumeException && throwable.errorCode == 8
    }

    /**
     * Acknowledge can be done only if the purchase state equals 1
     */
    private fun isPurchaseCanBeAcknowledged(purchase: b): Boolean {
        // Null is checked first so only an explicit state of 1 qualifies; a pending or missing
        // state leaves the purchase unacknowledged.
        return purchase.i() != null && purchase.i() == 1
    }

    private fun markDBPurchaseAsConsumed(
        source: o_2<Pair<c, SubscriptionResponse>>
    ): o_2<Pair<c, SubscriptionResponse>> {
        return source
            .N {
                // Only purchases that survived both server verification and acknowledgement reach
                // the DB.
                if (it.first.c()) {
                    val purchase = it.first.b()
                    timber.log.a_2.a("billing doOnNext markDBPurchaseAsConsumed || with token ${d_2.a(purchase)}")
                    purchasesDao.markAsConsumed(purchase.toPurchaseEntity(true, isProduction))
                }
            }
    }

    internal fun verifySubscriptionOnServer(purchaseWrapper: c): u_2<Pair<c, SubscriptionResponse>> {
        if (purchaseWrapper.c()) {
            val purchase = purchaseWrapper.b()
            return registerSubscriptionNetworkRequest(purchase)
                .t {
                    timber.log.a_2.a("billing sendSubscriptionToServer || sku: ${it.productId} || token: ${d_2.a(purchase)}")

                    purchaseWrapper to it
                }
                .x {
                    timber.log.a_2.b("Class: $className || Message: billing sendSubscriptionToServer || error: ${it.message} || token: ${d_2.a(purchase)}")
                    // A server failure becomes a failed wrapper with an empty response instead of
                    // an error, so the stream keeps running and later steps skip it.
                    c(purchase, it) to SubscriptionResponse()
                }
        } else {
            timber.log.a_2.a("billing sendSubscriptionToServer purchaseWrapper is not successful || error: ${purchaseWrapper.a().message}")
            // Already-failed purchases pass through unchanged, keeping their original error for
            // the steps after.
            return u_2.s(purchaseWrapper to SubscriptionResponse())
        }
    }

    private fun registerSubscriptionNetworkRequest(
        purchase: b
    ): u_2<SubscriptionResponse> =
        y.c.a(
            api
                .registerSubscription(
                    SubscriptionRequest(
                        purchase.h(),
                        purchase.u(),
                    )
                ),
            MAX_RETRIES_COUNT_PURCHASE,
            RETRY_TIMEOUT_SEC_PURCHASE,
            schedulerProvider.a()
        )
            .F(schedulerProvider.c())

    companion object {
        // Six retries five seconds apart let one registration span roughly thirty seconds of
        // waiting before failing.
        private const val MAX_RETRIES_COUNT_PURCHASE = 6L
        private const val RETRY_TIMEOUT_SEC_PURCHASE = 5L
    }

}
