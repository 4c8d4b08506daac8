package faxes

import biz.welrodor.app.data.FaxStatus
import biz.welrodor.app.network.dto.FaxesErrorCode
import java.util.Date

/**
 * A fax of the sent-faxes list: what the history says of it, with the name and photo of the
 * recipient's contact when the app may read the contacts and one has the number.
 */
data class SentFax(
    val id: Int,
    val status: FaxStatus,
    val phoneNumber: String,
    val pagesCount: Int,
    val sentTime: Date?,
    val deliveredTime: Date?,
    val errorCode: FaxesErrorCode?,
    val errorMessage: String?,
    val name: String?,
    val imageUrl: String?
)

/**
 * Whether a fax of the list is still being sent, so that the list changes when it is loaded again.
 */
fun List<SentFax>.needsRefresh() = any { it.status.isSending() }
