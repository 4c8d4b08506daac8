/*
 * One fax record as listed in HistoryResponse: id, status, destination number, optional caller
 * number, page count, optional sent and delivered times, and an optional nested error. JSON names
 * differ from property names, for example callerNumber maps to sentFrom.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class SolriVik(
    @Json(name = "id") val faxId: Int,
    @Json(name = "status") val status: FaxStatus,
    @Json(name = "number") val phoneNumber: String,
    @Json(name = "callerNumber") val sentFrom: String?,
    @Json(name = "pagesCount") val pagesCount: Int,
    @Json(name = "sentTime") val sentTime: Date?,
    @Json(name = "deliveredTime") val deliveredTime: Date?,
    @Json(name = "error") val error: FaxesError?
)
