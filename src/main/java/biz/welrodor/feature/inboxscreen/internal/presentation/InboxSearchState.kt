/*
 * Holds the inbox search term, which may be null, and whether search mode is on, with equality
 * over both fields.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation

class InboxSearch(
    val searchTerm: String?,
    val searchMode: Boolean,
) {

    override fun toString(): String =
        "InboxSearchState(searchMode=$searchMode, searchTerm=$searchTerm)"

    override fun hashCode(): Int {
        var result = searchMode.hashCode()
        // Starts from the mode hash and multiplies by 31 before adding the term hash; a null term
        // adds 0.
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxSearch) return false

        if (searchMode != other.searchMode) return false
        if (searchTerm != other.searchTerm) return false

        return true
    }

}
