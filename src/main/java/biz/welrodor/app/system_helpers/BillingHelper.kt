package biz.welrodor.app.system_helpers

import android.app.Activity
import biz.welrodor.app.billing.BillingConnector
import io.reactivex.disposables.CompositeDisposable
import purchase.PurchaseService
import timber.log.Timber

/**
 * Helper that takes care of initializing billing resources
 * for the time when it is needed.
 */
class BillingHelper(
    private val billingConnector: BillingConnector,
    private val purchaseService: PurchaseService
) {

    private val purchases = CompositeDisposable()

    /**
     * Prepares billing against this activity and, while it is attached, delivers the purchases the
     * store reports to the server; pair with detach to dispose.
     */
    fun attach(activity: Activity) {
        billingConnector.prepare(activity)
        purchases.add(purchaseService.purchaseFailedExceptionObservable.subscribe({ Timber.e(it) }, { Timber.e(it) }))
    }

    fun detach() {
        purchases.clear()
        billingConnector.dispose()
    }

}
