/*
 * Holds one fax record with its status, parties, page count, times and error details.
 */
package app.solrivik

import biz.welrodor.domain.fax.FaxStatus

import java.util.Date

internal data class SolriVik(
    val id: Int,
    val status: FaxStatus,
    val nameSentTo: String?,
    val sentFrom: String?,
    val sentTo: String?,
    val pagesCount: Int,
    val sentTime: Date?,
    val deliveredTime: Date?,
    val errorCode: String?,
    val errorMessage: String?,
    val photoUri: String,
) {
    /**
     * Falls back to an empty string when sentTo is null.
     */
    val sentToOrEmpty: String
        get() = sentTo ?: ""
}
