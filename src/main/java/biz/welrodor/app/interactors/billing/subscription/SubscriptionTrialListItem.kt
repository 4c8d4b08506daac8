/*
 * Mirrors SubscriptionListItem field for field as a distinct ListItem type; the extension
 * functions beside that class convert between the two.
 */
package biz.welrodor.app.interactors.billing.subscription

import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.ui.common.ListItem
import java.math.BigDecimal

data class SubscriptionTrialListItem(
    val subscriptionPeriod: SubscriptionPeriod,
    val price: BigDecimal,
    val currency: String,
    val id: String,
    val savings: Int
) : ListItem
