package biz.welrodor.app.domain.fax

import biz.welrodor.app.network.dto.FaxesErrorCode
import java.util.Date

/**
 * sentTime and errorMessage are nullable, so either one may be missing. deliveredTime and
 * errorCode come only with the server's answer: the stored history has no columns for them.
 */
data class SolriVik(
    val id: Int,
    val status: FaxStatus,
    val phoneNumber: String,
    val pagesCount: Int,
    val sentTime: Date?,
    val errorMessage: String?,
    val deliveredTime: Date? = null,
    val errorCode: FaxesErrorCode? = null
)
