/*
 * Wraps SolriVik items; an empty list never has a fax in progress, while a single UNKNOWN item
 * makes it true.
 */
package biz.welrodor.app.domain.fax

class LanreRoEntity(val lanreRo: List<SolriVik>) {
    fun hasFaxInProgress() = lanreRo.any {  it.status != FaxStatus.DELIVERED && it.status != FaxStatus.FAULTED }
}
