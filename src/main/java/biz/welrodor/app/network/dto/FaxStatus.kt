/*
 * Fax states read from the status field, with UNKNOWN listed first.
 */
package biz.welrodor.app.network.dto

enum class FaxStatus {
    UNKNOWN,

    READY_TO_SEND,
    REQUESTED_SENDING,
    SENDING,

    DELIVERED,
    FAULTED
}
