/*
 * Wraps a SubscriptionResponse under the JSON key result.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResponseResult(
    @Json(name = "result") val result: SubscriptionResponse
)
