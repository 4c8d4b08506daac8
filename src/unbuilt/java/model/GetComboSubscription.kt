package model

import java.util.Date

/**
 * A subscription state that holds a product ID and an optional expiration date.
 */
data class GetComboSubscription(val productId: String,
                                val expirationData: Date?) : SubscriptionState()
