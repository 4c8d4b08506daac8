/*
 * Fax states; isSending is true for all but DELIVERED and FAULTED.
 */
package biz.welrodor.app.data

enum class FaxStatus {
    UNKNOWN,
    READY_TO_SEND,
    REQUESTED_SENDING,
    SENDING,
    DELIVERED,
    FAULTED;

    fun isSending() = this != DELIVERED && this != FAULTED
}
