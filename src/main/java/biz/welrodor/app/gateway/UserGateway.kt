/*
 * Stores the user's name and contacts as strings in SharedPreferences, reading and writing on
 * every property access with no in-memory copy.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import androidx.core.content.edit

class UserGateway(private val preferences: SharedPreferences) {

    /**
     * Returns the empty-string default when unset, so the !! holds; the setter applies
     * asynchronously.
     */
    var userName: String
        get() = preferences.getString(KEY_USER_NAME, EMPTY_STING)!!
        set(value) = preferences.edit { putString(KEY_USER_NAME, value) }

    var userContacts: String
        get() = preferences.getString(KEY_USER_CONTACTS, EMPTY_STING)!!
        set(value) = preferences.edit { putString(KEY_USER_CONTACTS, value) }

    companion object {
        const val EMPTY_STING = ""
        const val KEY_USER_NAME = "key_user_name"
        const val KEY_USER_CONTACTS = "key_user_contacts"
    }

}
