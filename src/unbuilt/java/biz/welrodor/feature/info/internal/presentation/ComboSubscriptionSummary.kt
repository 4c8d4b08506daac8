/*
 * Carries the formatted expiry date and period title for the summary subscription state; neither
 * field is nullable.
 */
package biz.welrodor.feature.info.internal.presentation

import ui.InfoState

internal data class ComboSubscriptionSummary (
        val expirationData: String,
        val periodTitle: String
) : InfoState() {

    override fun toString(): String =
        "GetComboSubscription(expirationData=$expirationData, periodTitle=$periodTitle)"
}
