package model

/**
 * Bundles a loading flag, the current subscription state and an app version string.
 */
data class InfoState(val isLoading: Boolean,
                     val subscription: SubscriptionState,
                     val appVersion: String)
