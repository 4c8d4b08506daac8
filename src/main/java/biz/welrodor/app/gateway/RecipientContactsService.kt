/*
 * Keeps the chosen recipient contact in a replaying relay and derives phone values from it.
 * cacheContactData and clear write to it, and the getters either read the latest value once or
 * subscribe.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.interactors.contacts.ContactData
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import timber.log.Timber

class RecipientContactsService {

    private val contactDataRelay = BehaviorRelay.create<ContactData>()
    val contactDataObservable: Observable<ContactData> = contactDataRelay.hide()
    var isContactFromAddressBook: Boolean = false
        private set

    /**
     * Emits the cached phone, or waits for the first cache, then completes.
     */
    fun getPhoneNumberObservable(): Observable<String> = contactDataObservable
            .map(ContactData::phone)
            .take(1)
            .doOnNext { Timber.d("getPhoneNumberObservable $it") }

    fun getPhoneWithoutCode(): String = contactDataRelay.value?.let { getPhoneWithoutCode(it) } ?: EMPTY_STRING

    fun getPhoneWithoutCodeObservable(): Observable<String> = contactDataObservable
        .map { getPhoneWithoutCode(it) }

    fun cacheContactData(data: ContactData, isFromAddressBook: Boolean) {
        Timber.d("saveContactData cacheContactData $data")
        contactDataRelay.accept(data)
        isContactFromAddressBook = isFromAddressBook
    }

    /**
     * Empties the phone but keeps its code; does nothing when nothing is cached, and leaves the
     * address-book flag unchanged.
     */
    fun clear() =
        contactDataRelay.value?.let { contacData ->
            contactDataRelay.accept(ContactData(phone = EMPTY_STRING, phoneCode = contacData.phoneCode))
        }

    /**
     * E.g. phone "+15550100" with code "+1" gives "5550100"; if the code is missing, the whole
     * phone is returned.
     */
    private fun getPhoneWithoutCode(contactData: ContactData): String =
        if (contactData.phone == contactData.phoneCode) EMPTY_STRING else contactData.phone.substringAfter(contactData.phoneCode)

    companion object {

        const val EMPTY_STRING = ""

    }

}
