/*
 * Persists the sender name and contacts in SharedPreferences through string delegates; a key never
 * written reads as an empty string.
 */
package biz.welrodor.app.repository.cover_page

import android.content.SharedPreferences
import biz.welrodor.app.preferences.string

class LatestCoverPageRepositoryImpl(sharedPreferences: SharedPreferences) :
    LatestCoverPageRepository {

    /**
     * The private setter leaves setSenderName and setSenderContacts as the only writers; each
     * assignment saves through Editor.apply().
     */
    override var name: String by sharedPreferences.string(KEY_USER_NAME)
        private set
    override var contacts: String by sharedPreferences.string(KEY_USER_CONTACTS)
        private set

    override fun setSenderContacts(contacts: String) {
        this.contacts = contacts
    }

    override fun setSenderName(name: String) {
        this.name = name
    }

    companion object {
        const val KEY_USER_NAME = "key_user_name"
        const val KEY_USER_CONTACTS = "key_user_contacts"
    }
}
