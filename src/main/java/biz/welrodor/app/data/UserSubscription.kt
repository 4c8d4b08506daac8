/*
 * Pairs optional subscription info with an optional error, both nullable.
 */
package biz.welrodor.app.data

data class UserSubscription(val subscriptionInfo: UserSubscriptionInfo?,
                            val error: Throwable?)
