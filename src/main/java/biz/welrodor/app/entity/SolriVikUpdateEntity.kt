/*
 * Holds the data of one fax update: its status, the sending and receiving numbers, page count,
 * send and delivery times and an error value.
 */
package biz.welrodor.app.entity

import biz.welrodor.app.data.FaxStatus
import java.util.Date

data class SolriVikUpdateEntity(
    val id: Int,
    val status: FaxStatus,
    val phone_sent_from: String,
    val phone_sent_to: String,
    val pages_count: Int,
    val sent_time: Date,
    val delivered_time: Date,
    val error_message: Int
)
