package biz.welrodor.app.system_helpers

import android.app.Activity
import biz.welrodor.app.billing.BillingConnector
import biz.welrodor.app.gateway.credits.CreditsGateway
import io.reactivex.disposables.CompositeDisposable
import purchase.PurchaseService
import timber.log.Timber

/**
 * Helper that takes care of initializing billing resources
 * for the time when it is needed.
 */
class BillingHelper(
    private val billingConnector: BillingConnector,
    private val purchaseService: PurchaseService,
    private val creditsGateway: CreditsGateway
) {

    private val purchases = CompositeDisposable()

    /**
     * Prepares billing (subscriptions and credits) against this activity and, while it is attached,
     * delivers the purchases the store reports to the server and schedules the retry of credits
     * purchases the server has not taken; pair with detach to dispose.
     */
    fun attach(activity: Activity) {
        billingConnector.prepare(activity)
        creditsGateway.prepare(activity)
        purchases.add(purchaseService.purchaseFailedExceptionObservable.subscribe({ Timber.e(it) }, { Timber.e(it) }))
        purchases.add(creditsGateway.purchasesUpdates.subscribe({}, { Timber.e(it) }))
        purchases.add(creditsGateway.initFailedPurchasesProcessing().subscribe({}, { Timber.e(it) }))
    }

    fun detach() {
        purchases.clear()
        billingConnector.dispose()
        creditsGateway.dispose()
    }

}
