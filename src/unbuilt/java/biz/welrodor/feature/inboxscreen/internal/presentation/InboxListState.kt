/*
 * Models the inbox list screen as an InboxState carrying search state, fax number info, an
 * optional subscription warning and the get-fax-number card state. Equality, hashing and printing
 * are written out over all four fields, so two lists built from equal parts count as the same
 * state.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation

class InboxList(
    val searchState: InboxSearch,
    val faxNumberInfo: FaxNumberInfo,
    val subsWarningState: InboxSubsWarning?,
    val getFaxNumberCardState: GetFaxNumberCardState,
) : InboxState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxList) return false

        if (searchState != other.searchState) return false
        if (faxNumberInfo != other.faxNumberInfo) return false
        if (subsWarningState != other.subsWarningState) return false
        if (getFaxNumberCardState != other.getFaxNumberCardState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchState.hashCode()
        result = 31 * result + faxNumberInfo.hashCode()
        // A null warning adds 0 to the hash, and equals treats two null warnings as equal.
        result = 31 * result + (subsWarningState?.hashCode() ?: 0)
        result = 31 * result + getFaxNumberCardState.hashCode()
        return result
    }

    override fun toString(): String =
        "InboxList(searchState=$searchState, " +
            "faxNumberInfo=$faxNumberInfo, " +
            "subsWarningState=$subsWarningState, " +
            "getFaxNumberCardState=$getFaxNumberCardState)"
}
