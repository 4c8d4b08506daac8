/*
 * Lists fax states; LanreRoEntity counts every state except DELIVERED and FAULTED as still in
 * progress.
 */
package biz.welrodor.app.domain.fax

enum class FaxStatus {
    UNKNOWN,
    READY_TO_SEND,
    REQUESTED_SENDING,
    SENDING,
    DELIVERED,
    FAULTED;
}
