/*
 * Implements both the billing connector and billing gateway contracts with fixed, in-memory
 * answers, so no store connection is made. prepare and dispose do nothing, and every query returns
 * an already-completed Rx source built from the companion object's values. Acknowledging any
 * purchase yields the same companion Purchase whatever is passed in, and the purchase update
 * stream emits only one error wrapper.
 */
package biz.welrodor.app.billing

import android.app.Activity

import biz.welrodor.app.gateway.billing.implementation.PurchaseException

import billing.BillingGateway
import billing.model.ProductPacks
import billing.model.Purchase
import billing.model.PurchaseWrapper

import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

import store.products.ProductDetails as SkuDetails

class BillingClientConnectorTestImpl : BillingConnector, BillingGateway {
  override fun prepare(activity: Activity) = Unit

  override fun dispose(){}

  /**
   * Emits one ProductPacks holding the four companion products and a null second value, then
   * completes; the map only logs the products joined with ", " at debug level and passes the same
   * object on unchanged.
   */
  override fun getProductPacksFromGooglePlay(): Observable<ProductPacks> {
    return Observable.just(ProductPacks(mockList, null))
        .map {
          Timber.d("productPacksFromGooglePlay ${it.products.joinToString(", ")}")
          it
        }
  }

  /**
   * Emits a single wrapper with no purchase and a PurchaseException carrying errorCode 1, then
   * completes, so subscribers see the error path once and no later updates.
   */
  override fun getPurchasesUpdatesObservable(): Observable<PurchaseWrapper> {
    return Observable.just(PurchaseWrapper(null, PurchaseException(errorCode = 1)))
  }

  /**
   * The argument is ignored; both acknowledge methods answer with the same companion purchase.
   */
  override fun acknowledgeConsumablePurchase(purchase: Purchase): Single<Purchase> {
    return Single.just(mockPurchaseLocal)
  }

  override fun acknowledgeNonConsumablePurchase(purchase: Purchase): Single<Purchase> {
    return Single.just(mockPurchaseLocal)
  }

  override fun launchBillingFlow(skuId: String) {
  }

  /**
   * No cached purchases are ever reported, so callers looking for an active one find none.
   */
  override fun getActivePurchasesFromCache(): Single<List<Purchase>> {
    return Single.just(emptyList())
  }

  /**
   * retryCount is not read; every call succeeds at once.
   */
  override fun reconnectIfNeeded(retryCount: Long): Single<Boolean> {
    return Single.just(true) // we're always connected, no error
  }

  companion object {
    /**
     * Not private, unlike the product list, so it is visible outside this class.
     */
    val mockPurchaseLocal = Purchase(
        "biz.welrodor.app", "biz.welrodor.android.sub.unlimited.weekly", "4B9LVx1LJSgkLVfuWbho2ReugyGThDgNy66a4EltFlLGVwZ4JK_CfTE5ypYz7E0SGuyO4wQNItR4hUP", 1, true
    )

    /**
     * The four products emitted by getProductPacksFromGooglePlay, in the order weekly, monthly,
     * yearly, weekly trial; each pairs an id and a number with a raw details JSON string and a
     * trailing "USD" string.
     */
    private val mockList = listOf(
        SkuDetails(
            "biz.welrodor.android.sub.unlimited.weekly",
            9_990_000L,
            "{\"skuDetailsToken\":\"AEuhp4KKH0UYeq4trlLaTVYIaDUGXFsp6KLuhNh0z5j0z05TQ7ztCybWUXazEVlPl_Y=\",\"productId\":\"biz.welrodor.android.sub.unlimited.weekly\",\"type\":\"subs\",\"price\":\"RUB\u00a0790.00\",\"price_amount_micros\":790000000,\"price_currency_code\":\"RUB\",\"subscriptionPeriod\":\"P1W\",\"title\":\"Weekly Subscription (Fax Test App)\",\"description\":\"Send Unlimited faxes for 1 week\"}",
            "USD"
        ),
        SkuDetails(
            "biz.welrodor.android.sub.unlimited.monthly",
            19_990_000L,
            "{\"skuDetailsToken\":\"AEuhp4JOnKWLGk4zP2kNSZhZuHIWJ6ajvIinwTf_VaQgtl8FWP7pCvPdmXyYyeWxb4k=\",\"productId\":\"biz.welrodor.android.sub.unlimited.monthly\",\"type\":\"subs\",\"price\":\"RUB\u00a01,499.00\",\"price_amount_micros\":1499000000,\"price_currency_code\":\"RUB\",\"subscriptionPeriod\":\"P1M\",\"title\":\"Monthly Subscription (Fax Test App)\",\"description\":\"Send Unlimited faxes for 1 month\"}",
            "USD"
        ),
        SkuDetails(
            "biz.welrodor.android.sub.unlimited.yearly",
            49_990_000L,
            "{\"skuDetailsToken\":\"AEuhp4Il4MpODca-ZtzL82e-f9jn7eOSAGH5VFutYjej5uR8P91SypDDrhTXD21di28=\",\"productId\":\"biz.welrodor.android.sub.unlimited.yearly\",\"type\":\"subs\",\"price\":\"RUB\u00a03,790.00\",\"price_amount_micros\":3790000000,\"price_currency_code\":\"RUB\",\"subscriptionPeriod\":\"P1Y\",\"title\":\"Yearly Subscription (Fax Test App)\",\"description\":\"Send Unlimited faxes for 1 year\"}, currencyCode=RUB, isTrial=false)}",
            "USD"
        ),
        SkuDetails(
            "biz.welrodor.android.sub.unlimited.weekly.trial",
            5_990_000L,
            "{\"skuDetailsToken\":\"AEuhp4KKH0UYeq4trlLaTVYIaDUGXFsp6KLuhNh0z5j0z05TQ7ztCybWUXazEVlPl_Y=\",\"freeTrialPeriod\":\"P3D\",\"productId\":\"biz.welrodor.android.sub.unlimited.weekly.trial\",\"type\":\"subs\",\"price\":\"RUB\u00a0590.00\",\"price_amount_micros\":590000000,\"price_currency_code\":\"RUB\",\"subscriptionPeriod\":\"P1W\",\"title\":\"Weekly Subscription (Fax Test App)\",\"description\":\"Send Unlimited faxes for 1 week\"}",
            "USD"
        )
    )
  }
}
