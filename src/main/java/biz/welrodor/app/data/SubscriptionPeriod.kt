/*
 * Subscription periods, each carrying string resource ids for display text, a sort priority and a
 * best-price flag; only YEARLY sets that flag.
 */
package biz.welrodor.app.data

import androidx.annotation.StringRes
import biz.welrodor.app.utils.R

/**
 * sortPriority rises by 10 from WEEKLY (10) to EMPTY (50), so an ascending sort puts shorter
 * periods first and EMPTY last.
 */
enum class SubscriptionPeriod(
    @StringRes val periodOneTime: Int,
    @StringRes val textFrequency: Int,
    @StringRes val period: Int,
    val sortPriority: Int,
    val isBestPrice: Boolean = false
) {
    WEEKLY(
        R.string.subscription_1_week,
        R.string.subscription_frequency_weekly,
        R.string.subscription_week,
        10,
        isBestPrice = false
    ),
    MONTHLY(
        R.string.subscription_1_month,
        R.string.subscription_frequency_monthly,
        R.string.subscription_month,
        20,
        isBestPrice = false
    ),
    YEARLY(
        R.string.subscription_1_year,
        R.string.subscription_frequency_yearly,
        R.string.subscription_year,
        30,
        isBestPrice = true
    ),
    TRIAL(
        R.string.subscription_1_trial,
        R.string.subscription_frequency_trial,
        R.string.subscription_trial,
        40,
        isBestPrice = false
    ),
    /**
     * Fallback with empty strings, returned for any unrecognised subscription id.
     */
    EMPTY(
        R.string.empty,
        R.string.empty,
        R.string.empty,
        50,
        isBestPrice = false
    )
}
