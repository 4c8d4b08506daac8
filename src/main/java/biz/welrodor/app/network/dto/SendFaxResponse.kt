/*
 * The server's answer to sending a fax: its id and status.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

class SendFaxResponse(
    @Json(name = "id") val faxId: Int,
    @Json(name = "status") val status: FaxStatus
)
