/*
 * A fax created on the server, with its rate per page and its total price.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

class NewFaxResponse(
    @Json(name = "id") val faxId: Int,
    @Json(name = "status") val status: FaxStatus,
    @Json(name = "number") val phoneNumber: String,
    @Json(name = "ratePerPage") val ratePerPage: Int,
    @Json(name = "pagesCount") val pagesCount: Int,
    @Json(name = "totalPrice") val totalPrice: Int
)
