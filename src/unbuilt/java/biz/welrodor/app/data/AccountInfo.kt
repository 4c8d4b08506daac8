/*
 * Account identifiers and registration flag, serialized to JSON by Moshi.
 */
package biz.welrodor.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountInfo(
    val accountId: String,
    val publicId: String,
    val isRegistered: Boolean
)
