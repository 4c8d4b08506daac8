/*
 * Implements CreditsGateway with fixed data and no store connection: it offers four hard-coded USD
 * packs, and a purchase asks the server for test credits and writes the returned balance into
 * AccountGateway. The purchase-update and failed-purchase streams are empty, the lifecycle calls
 * do nothing, and the page cost is fixed.
 */
package biz.welrodor.app.gateway.credits

import android.app.Activity
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.purchase.Purchase
import biz.welrodor.app.domain.purchase.PurchaseWrapper
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.network.ServerApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Currency
import timber.log.Timber

class CreditsTestGateway(
    private val serverApi: ServerApi,
    private val accountGateway: AccountGateway
) : CreditsGateway {

    /**
     * Builds a new list on every access and covers only skuIds 0 to 3, so the 2000-credit id never
     * appears; only the 250-credit pack has its boolean set to true.
     */
    override val creditPacks: Single<List<CreditsPack>>
        get() {
            val usd = Currency.getInstance("USD")
            val creditPacks =
                    listOf(
                            CreditsPack(CreditsGateway.skuIds[0], 100, "$5,99", 5.99f, usd, false),
                                CreditsPack(CreditsGateway.skuIds[1], 250, "$9,99", 9.99f, usd, true),
                                CreditsPack(CreditsGateway.skuIds[2], 600, "$19,99", 19.99f, usd, false),
                                CreditsPack(CreditsGateway.skuIds[3],
                                        1000,
                                        "$29,99",
                                        29.99f,
                                        usd,
                                        false)
                    )
            return Single.just(creditPacks)
        }

    /**
     * Both arguments are ignored. The server call runs on the io scheduler, and the new balance is
     * pushed to AccountGateway before the result 0 is emitted on the main thread; errors are
     * logged and still reach the subscriber.
     */
    override fun purchaseCredits(creditsPack: CreditsPack, buyFlow: AnalyticsGateway.BuyFlow): Single<Int> {
        return serverApi.addTestCredits()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { accountGateway.setBalance(it.balance) }
                .doOnError { Timber.e(it) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Empty observables complete at once without emitting anything.
     */
    override val purchasesUpdates: Observable<PurchaseWrapper>
        get() = Observable.empty()

    override fun addFailedCredits(failedPurchase: Purchase): Observable<PurchaseWrapper> { return Observable.empty() }

    override fun initFailedPurchasesProcessing(): Observable<Purchase> {
        return Observable.empty()
    }

    override fun clearCache() { }

    /**
     * Returns 1 for any sku id, including ids that are not in skuIds.
     */
    override fun getCreditPackPosition(skuId: String): Int { return CreditsGateway.BEST_VALUE_POSITION }

    override val pageCost: Int
        get() = DEFAULT_PAGE_COST

    override fun prepare(activity: Activity) { }

    override fun dispose() {

    }

    companion object {
        private const val DEFAULT_PAGE_COST = 10
    }

}
