/*
 * Holds the sender name and contacts, changed only through the setters.
 */
package biz.welrodor.app.repository.cover_page

interface LatestCoverPageRepository {

    val name: String
    val contacts: String

    fun setSenderContacts(contacts: String)
    fun setSenderName(name: String)

}
