package biz.welrodor.app.system_helpers

import android.app.Activity
import biz.welrodor.app.billing.BillingConnector

/**
 * Helper that takes care of initializing billing resources
 * for the time when it is needed.
 */
class BillingHelper(
    private val billingConnector: BillingConnector
) {

    /**
     * Prepares billing against this activity; pair with detach to dispose.
     */
    fun attach(activity: Activity) = billingConnector.prepare(activity)

    fun detach() = billingConnector.dispose()

}
