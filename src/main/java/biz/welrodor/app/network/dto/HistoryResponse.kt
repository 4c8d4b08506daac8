/*
 * Wrapper whose faxes JSON array is read into a list of SolriVik.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

class HistoryResponse(
    @Json(name = "faxes") val faxes: List<SolriVik>
)
