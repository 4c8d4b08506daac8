package biz.welrodor.app.gateway

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup

/**
 * Gateway to the phone's contacts; GatewayModuleDefinitions registers it. Reading them needs the
 * READ_CONTACTS permission.
 */
class ContactsGateway(private val context: Context) {

    /**
     * The contact that has this phone number, or null when none has it.
     */
    fun findContact(phoneNumber: String): Contact? {
        // Encoded as one path segment, so characters such as '/' or '#' stay part of the number.
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        // A null cursor gives null too. Only the first match is used, with columns read in
        // projection order.
        return context.contentResolver
            .query(uri, arrayOf(PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) Contact(cursor.getString(0), cursor.getString(1)) else null }
    }

    class Contact(val name: String?, val photoUri: String?)
}
