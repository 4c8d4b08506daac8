/*
 * Builds a reactive chain that starts from networkHelper.e(), reads account info, checks
 * isRegistered, then logs and processes purchases not yet consumed.
 */
package biz.welrodor.app.interactors.billing.subscription

import account.AccountInfoProvider
import billing.purchases.NonConsumedPurchasesService
import network.NetworkHelper
import timber.log.Timber

class NonConsumedPurchasesInteractor(
    private val networkHelper: NetworkHelper,
    private val userIdsService: AccountInfoProvider,
    private val nonConsumedPurchasesService: NonConsumedPurchasesService,
) {

    /**
     * Each call builds a new chain; account info is fetched through userIdsService.a() inside Z.
     */
    fun processPurchases(): io.reactivex.a_2 =
        networkHelper.e()
            .V { it }
            .Y0(1L)
            .Z { userIdsService.a() }
            .V { it.isRegistered() }
            .f0 {
                Timber.a("start processing not consumed purchases")
                nonConsumedPurchasesService.processNotConsumedPurchases()
            }

}
