/*
 * Error attached to a fax: a required code plus optional description and details text.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FaxesError(
    @Json(name = "code") val code: FaxesErrorCode,
    @Json(name = "description") val description: String?,
    @Json(name = "details") val details: String?
)
