package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

/**
 * The body of a 401 answer: {"status": 401, "type": "AccountDeleted"}.
 */
class AccountErrorResponse(
    @Json(name = "status") val status: Int,
    @Json(name = "type") val type: UnauthorizedErrorCode
) {
    /**
     * Constants match the "type" strings by name; another string fails decoding.
     */
    enum class UnauthorizedErrorCode {
        AccountDeleted,
        Unauthorized
    }
}
