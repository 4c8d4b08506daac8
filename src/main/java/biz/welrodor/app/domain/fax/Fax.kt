/*
 * Holds a fax's server id and status, as sendFax returns it.
 */
package biz.welrodor.app.domain.fax

data class Fax(
    val id: Int,
    val status: FaxStatus
)
