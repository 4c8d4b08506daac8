/*
 * Holds the single balance field that Moshi reads from an add-credits reply.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

class AddCreditsResponse(
    @Json(name = "balance")
    val balance: Int
)
