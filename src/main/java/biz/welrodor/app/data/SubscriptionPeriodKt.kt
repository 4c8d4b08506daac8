/*
 * Maps known subscription product ids to their SubscriptionPeriod; JvmName fixes the Java class
 * name for these top-level members.
 */
@file:JvmName("SubscriptionPeriodKt")

package biz.welrodor.app.data

private val subsSkuIdToPeriod: Map<String, SubscriptionPeriod> = mapOf(
    "biz.welrodor.android.sub.unlimited.weekly" to SubscriptionPeriod.WEEKLY,
    "biz.welrodor.android.sub.unlimited.monthly" to SubscriptionPeriod.MONTHLY,
    "biz.welrodor.android.sub.unlimited.yearly" to SubscriptionPeriod.YEARLY,
    "biz.welrodor.android.sub.unlimited.weekly.trial" to SubscriptionPeriod.TRIAL
)

/**
 * Any id not in the map yields EMPTY, so callers never receive null.
 */
fun getSubscriptionFrequencyById(id: String): SubscriptionPeriod {
    return subsSkuIdToPeriod[id] ?: SubscriptionPeriod.EMPTY
}
