package model

/**
 * A subscription state that holds only a non-null exception.
 */
data class Error(val exception: Exception) : SubscriptionState()
