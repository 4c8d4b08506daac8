/*
 * Holds a user's subscription activity flag, optional expiry and period.
 */
package biz.welrodor.app.data

import java.util.Date

data class UserSubscriptionInfo(
    val isActive: Boolean = false,
    val expirationTime: Date?,
    val subscriptionPeriod: SubscriptionPeriod = SubscriptionPeriod.EMPTY
)
