/*
 * Declares the contract for buying credit packs, together with shared constants for the packs'
 * store ids and their display placement. Implementations expose the available packs as a Single, a
 * stream of purchase updates, and a purchase call that yields an Int; prepare receives an
 * Activity, and clearCache and dispose release state. The companion's skuIds list fixes the five
 * product ids, and tweaks maps each id to a Tweak holding a name and a position.
 */
package biz.welrodor.app.gateway.credits

import android.app.Activity
import android.support.annotation.VisibleForTesting
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.credits.Tweak
import biz.welrodor.app.domain.purchase.Purchase
import biz.welrodor.app.domain.purchase.PurchaseWrapper
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import io.reactivex.Observable
import io.reactivex.Single

interface CreditsGateway {

    val creditPacks: Single<List<CreditsPack>>


    val purchasesUpdates: Observable<PurchaseWrapper>

    fun prepare(activity: Activity)

    fun purchaseCredits(
        creditsPack: CreditsPack,
        buyFlow: AnalyticsGateway.BuyFlow
    ): Single<Int>

    fun initFailedPurchasesProcessing(): Observable<Purchase>

    fun addFailedCredits(failedPurchase: Purchase): Observable<PurchaseWrapper>

    fun clearCache()

    val pageCost: Int

    fun getCreditPackPosition(skuId: String): Int

    fun dispose()

    companion object {
        const val BEST_VALUE_POSITION = 1
        const val HIDDEN_CREDIT_PACK_POSITION = 0

        // Indices 0 to 4 of this list are referenced by tweaks and by CreditsTestGateway, so
        // reordering it changes which pack each index refers to.
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        val skuIds = listOf(
                "biz.welrodor.app.store.100credits",
                "biz.welrodor.app.store.250credits",
                "biz.welrodor.app.store.600credits",
                "biz.welrodor.app.store.1000credits",
                "biz.welrodor.app.store.2000credits"
        )

        val BEST_VALUE_COUNTRY_CODES = listOf("US", "CA")

        // The 100-credit id gets BEST_VALUE_POSITION (1), while the 2000-credit id gets 0, the
        // same value as HIDDEN_CREDIT_PACK_POSITION.
        val tweaks = mapOf(
                skuIds[0] to Tweak("100Credits", BEST_VALUE_POSITION),
                skuIds[1] to Tweak("250Credits", 2),
                skuIds[2] to Tweak("600Credits", 3),
                skuIds[3] to Tweak("1000Credits", 4),
                skuIds[4] to Tweak("2000Credits", 0))
    }
}
