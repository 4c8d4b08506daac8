/*
 * Lifecycle contract for billing connectors: prepare with an Activity, and dispose.
 */
package biz.welrodor.app.billing

import android.app.Activity

interface BillingConnector {
  fun prepare(activity: Activity)

  fun dispose()
}
