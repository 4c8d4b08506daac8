/*
 * Request body for the subscription receipt PUT: product id and purchase token, both required
 * non-null strings.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionRequest(
    @Json(name = "productId") val productId: String,
    @Json(name = "purchaseToken") val purchaseToken: String
)
