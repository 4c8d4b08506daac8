/*
 * Starts purchases through the billing gateway and turns the gateway's purchase updates into
 * stored, reported results. makePurchase makes sure account ids exist, reads cached active
 * purchases, then launches the billing flow and hands the parameters to analytics, so the outcome
 * arrives later on the update stream rather than through the returned Completable. Each update is
 * sent to analytics, moved to the io scheduler and stored in the DAO when successful, then passed
 * through purchaseHelper. Successful results set the subscription in the repository and refresh
 * the balance. Stream errors become a failed PurchaseWrapper, which
 * purchaseFailedExceptionObservable exposes as a Throwable.
 */
package biz.welrodor.app.gateway.billing.implementation

import account.BalanceService
import analytics.parameters.PurchaseParameters
import biz.welrodor.app.database.PurchasesDao
import biz.welrodor.app.data.UserSubscription
import biz.welrodor.app.data.UserSubscriptionInfo
import biz.welrodor.app.data.getSubscriptionFrequencyById
import biz.welrodor.app.gateway.billing.mapper.toPurchaseEntity
import biz.welrodor.app.interactors.account.AccountInfoInteractor
import biz.welrodor.app.repository.subscription.SubscriptionRepository
import billing.BillingGateway
import billing.model.ProductPacks
import billing.model.PurchaseWrapper
import billing.model.TokenMasker
import io.reactivex.Completable
import io.reactivex.Observable
import purchase.PurchaseService
import scheduler.SchedulerProvider
import timber.log.Timber

class PurchaseServiceImpl(
    private val billingGateway: BillingGateway,
    private val balanceService: BalanceService,
    private val purchasesDao: PurchasesDao,

    private val accountInfoInteractor: AccountInfoInteractor,
    private val analyticsPurchaseHelper: AnalyticsPurchaseHelper,
    private val purchaseHelper: ProcessPurchaseHelper,

    private val subscriptionRepository: SubscriptionRepository,
    private val schedulerProvider: SchedulerProvider
) : PurchaseService {

    private val className = PurchaseServiceImpl::class.java.simpleName

    override val allProducts: Observable<ProductPacks>
        get() = billingGateway.getProductPacksFromGooglePlay()

    /**
     * Each read of this property builds a new chain on top of purchaseResultObservable; failed
     * wrappers are unwrapped with error!!, so they must carry an error, as the ones built in
     * onErrorReturn do.
     */
    override val purchaseFailedExceptionObservable: Observable<Throwable>
        get() = purchaseResultObservable
            .filter { !it.isSuccessful }
            .map { it.error!!  }

    override fun makePurchase(purchaseParameters: PurchaseParameters): Completable{
        analyticsPurchaseHelper.buySubscriptionsClicked(
            purchaseParameters.flow,
            purchaseParameters.sku,
            purchaseParameters.isTrial
        )
        // Each emission of the account-id stream launches the billing flow once; ignoreElements
        // drops the values, so the Completable finishes when that stream completes, not when the
        // purchase does.
        return accountInfoInteractor.createAccountIdsIfNeeded()
            .concatMapSingle { billingGateway.getActivePurchasesFromCache() }
            .doOnNext {
                billingGateway.launchBillingFlow(purchaseParameters.sku)
                analyticsPurchaseHelper.setPurchaseParameters(purchaseParameters)
            }
            .ignoreElements()
    }

    /**
     * Each element from processPurchase is a pair whose second part supplies isActive,
     * expirationTime and productId for the stored subscription.
     */
    internal val purchaseResultObservable: Observable<PurchaseWrapper>
        get() = purchaseHelper.processPurchase(getPurchaseResult())
            .doOnNext {
                if (it.first.isSuccessful) {
                    timber.log.Timber.d("billing main purchase service set subscription isActive: ${it.second.isActive}")
                    subscriptionRepository.setSubscription(
                        UserSubscription(
                            UserSubscriptionInfo(
                                isActive = it.second.isActive,
                                expirationTime = it.second.expirationTime,
                                subscriptionPeriod = getSubscriptionFrequencyById(it.second.productId)
                            ),
                            null
                        )
                    )
                    balanceService.refreshBalance()
                }
            }
            .map { it.first }
            .onErrorReturn {
                it.printStackTrace()
                PurchaseWrapper(null, it)
            }

    /**
     * Analytics runs before observeOn, on whatever thread the gateway emits on; only the database
     * insert after it is moved to the io scheduler.
     */
    internal fun getPurchaseResult(): Observable<PurchaseWrapper> =
        billingGateway.getPurchasesUpdatesObservable()
        .sendAnalytics()
        .observeOn(schedulerProvider.io())
        .addPurchaseToDB()

    private fun Observable<PurchaseWrapper>.addPurchaseToDB(): Observable<PurchaseWrapper> {
        return doOnNext {
            if (it.isSuccessful) {
                Timber.d("billing doOnNext addPurchaseToDB || with token ${TokenMasker.mask(it.purchase)}")
                // Only successful wrappers reach here, so purchase is expected to be present; it
                // is stored as not yet consumed.
                purchasesDao.insert(it.purchase!!
                    .toPurchaseEntity(
                        consumed = false
                    )
                )
            }
        }
    }

    private fun Observable<PurchaseWrapper>.sendAnalytics(): Observable<PurchaseWrapper> = doOnNext {
        analyticsPurchaseHelper.tryToSendAnalytics(it)
    }

}
