/*
 * The account balance as the server returns it.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

class AccountResponse(
    @Json(name = "balance")
    val balance: Int
)
