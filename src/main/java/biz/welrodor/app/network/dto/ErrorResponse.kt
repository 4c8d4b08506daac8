package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

/**
 * The body of a failed call: {"error": {"code": 202, "description": "..."}}.
 */
class ErrorResponse(
    @Json(name = "error") val error: Error
) {
    /**
     * code is a required number; description may be null or missing.
     */
    class Error(
        @Json(name = "code") val code: Int,
        @Json(name = "description") val description: String?
    )
}
