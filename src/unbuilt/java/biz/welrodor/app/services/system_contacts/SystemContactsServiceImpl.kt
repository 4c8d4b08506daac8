/*
 * Reads contacts from the Android contacts provider and turns phone numbers into a_2(phone, name,
 * photo) values. getContactData resolves one contact URI to a single number, while getContactList
 * walks every contact and adds one entry per phone row. Both order phone rows with sortOrder. Both
 * replace a null name, or a name equal to the number, with an empty string, and a null photo
 * likewise. Both throw IllegalStateException when a provider query returns null.
 */
package biz.welrodor.app.services.system_contacts

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

import j.a_2
import j.b

class SystemContactsServiceImpl(val context: Context) : b {

    companion object {
        const val CONTACT_NAME = ContactsContract.Data.DISPLAY_NAME
        const val CONTACT_PHONE = ContactsContract.CommonDataKinds.Phone.NUMBER
        const val CONTACT_PHOTO = ContactsContract.Contacts.PHOTO_THUMBNAIL_URI

        const val EMPTY_STRING = ""
    }

    // Fax numbers first, then work numbers, everything else last
    private val sortOrder: String = let {
        // Builds a SQL CASE on the phone type column: TYPE_FAX_WORK gives 0, TYPE_FAX_HOME gives
        // 1, and every other type gives the value of TYPE_WORK, which is larger. In ascending
        // order, fax rows come first and all other types tie after them.
        val order = arrayOf(
                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK,
                ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME
        )
        "CASE ${ContactsContract.Data.DATA2} ${order.mapIndexed { i, r -> "WHEN $r THEN $i" }
                .joinToString(separator = " ")} ELSE ${ContactsContract.CommonDataKinds.Phone.TYPE_WORK} END"
    }

    /**
     * Takes the first row of the given URI. If that row is a phone data row, its values are used
     * directly; otherwise its CONTACT_ID drives a second query over the phone table.
     */
    override fun getContactData(contactUri: Uri): a_2 {
        val cursor = context.contentResolver.query(
                contactUri,
                arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE, CONTACT_PHONE, CONTACT_NAME, CONTACT_PHOTO),
                null, null,
                null
        )

        val phone: String
        var name: String?
        var photo: String?

        if (cursor == null || !cursor.moveToFirst()) {
            throw IllegalStateException("Couldn’t get contact’s data")
        }

        if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)) == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
            phone = cursor.getString(cursor.getColumnIndex(CONTACT_PHONE))
            name = cursor.getString(cursor.getColumnIndex(CONTACT_NAME))
            photo = cursor.getString(cursor.getColumnIndex(CONTACT_PHOTO))
        } else {
            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))

            val contact = context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(CONTACT_PHONE, ContactsContract.Data.DATA2, CONTACT_NAME, CONTACT_PHOTO),
                    "${ContactsContract.Data.CONTACT_ID} = ? ",
                    arrayOf(contactId),
                    sortOrder
            )

            // Only the first phone row after sorting is used, so a contact with a work fax yields
            // that number; a contact with no phone rows throws.
            if (contact == null || !contact.moveToNext()) {
                throw IllegalStateException("Couldn’t get contact’s data")
            }

            phone = contact.getString(contact.getColumnIndex(CONTACT_PHONE))
            name = contact.getString(contact.getColumnIndex(CONTACT_NAME))
            photo = cursor.getString(cursor.getColumnIndex(CONTACT_PHOTO))
            contact.close()
        }

        cursor.close()

        // A name that only repeats the number is blanked: name "555" with phone "555" becomes "".
        if (name == phone || name == null) {
            name = EMPTY_STRING
        }

        if (photo == null) {
            photo = EMPTY_STRING
        }

        return a_2(phone, name, photo)
    }

    /**
     * Costs one extra phone query per contact. A contact with three phone rows adds three entries
     * and one with none adds nothing; entries follow contact order, then sortOrder.
     */
    override fun getContactList(): List<a_2> {
        val cursor = context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null,
                null
        )


        if (cursor == null) {
            throw IllegalStateException("Couldn’t get contact’s data")
        }

        val contacts: MutableList<a_2> = mutableListOf()
        var name: String?
        var photo: String?

        while (cursor.moveToNext()) {
            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

            val contact = context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(CONTACT_PHONE, ContactsContract.Data.DATA2, CONTACT_NAME, CONTACT_PHOTO),
                    "${ContactsContract.Data.CONTACT_ID} = ?",
                    arrayOf(contactId),
                    sortOrder
            )

            if (contact == null) {
                throw IllegalStateException("Couldn’t get contact’s data")
            }

            while (contact.moveToNext()) {
                val phone = contact.getString(contact.getColumnIndex(CONTACT_PHONE))
                name = contact.getString(contact.getColumnIndex(CONTACT_NAME))
                // The photo is read from the contact row, so every entry of one contact shares it.
                photo = cursor.getString(cursor.getColumnIndex(CONTACT_PHOTO))

                if (name == phone || name == null) {
                    name = EMPTY_STRING
                }

                if (photo == null) {
                    photo = EMPTY_STRING
                }

                contacts.add(a_2(phone, name, photo))
            }

            contact.close()
        }

        cursor.close()

        return contacts
    }
}
