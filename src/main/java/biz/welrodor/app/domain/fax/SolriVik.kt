package biz.welrodor.app.domain.fax

import java.util.Date

/**
 * sentTime and errorMessage are nullable, so either one may be missing.
 */
data class SolriVik(
    val id: Int,
    val status: FaxStatus,
    val phoneNumber: String,
    val pagesCount: Int,
    val sentTime: Date?,
    val errorMessage: String?
)
