/*
 * Holds a user's tracking identifiers and ad-tracking flag; isProduction defaults to true.
 */
package account

data class AnalyticsAccountInfo(
    val appsflyerId: String,
    val idfa: String,
    val firebaseId: String,
    val isProduction: Boolean = true,
    val isLimitAdTrackingEnabled: Boolean,
)
