package model

import java.util.Date

/**
 * A subscription state that holds a product ID, an optional expiration date, an optional number
 * and an optional exception.
 */
data class ComboSubscription(val productId: String,
                             val expirationData: Date?,
                             val number: String?,
                             val error: Exception?) : SubscriptionState()
