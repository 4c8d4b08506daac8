package biz.welrodor.app.domain.fax

/**
 * A created fax before it is sent: what it costs is pagesCount x ratePerPage = totalPrice.
 */
data class NewFax(
    val id: Int,
    val status: FaxStatus,
    val phoneNumber: String,
    val ratePerPage: Int,
    val pagesCount: Int,
    val totalPrice: Int
)
