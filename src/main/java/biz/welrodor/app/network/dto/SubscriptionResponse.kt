/*
 * Holds a subscription's state as read from JSON, and gives every field a default so that missing
 * keys still build an object.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SubscriptionResponse(

    @Json(name = "isActive") val isActive: Boolean = false,

    @Json(name = "currentTime") val currentTime: Date = Date(),

    @Json(name = "productId") val id: String? = "none",

    @Json(name = "expirationTime") val expirationTime: Date? = null,

    @Json(name = "cancellationTime") val cancellationTime: Date? = null
) {

    /**
     * Returns id, or "none" when id is null, for example after an explicit JSON null.
     */
    val productId: String
        get() = id ?: "none"
}
