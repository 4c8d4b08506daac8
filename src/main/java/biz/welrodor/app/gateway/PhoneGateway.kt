/*
 * Holds the current phone number as an observable stream, along with whether it was picked from
 * the address book.
 */
package biz.welrodor.app.gateway

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class PhoneGateway {

    companion object {
        private const val EMPTY_NUMBER = ""
    }

    private var phoneNumberFromAddressBook = false

    private val phoneNumber: BehaviorRelay<String> = BehaviorRelay.createDefault(EMPTY_NUMBER)

    fun getPhoneNumber(): Observable<String> = phoneNumber.hide()

    fun isPhoneNumberFromAddressBook() = phoneNumberFromAddressBook

    fun setPhoneNumber(phoneNumber: String, fromAddressBook: Boolean = false) {
        // An equal number returns early, so neither subscribers nor the address-book flag are
        // updated.
        if (this.phoneNumber.hasValue() && this.phoneNumber.value == phoneNumber) return

        this.phoneNumber.accept(phoneNumber)
        phoneNumberFromAddressBook = fromAddressBook
    }

    /**
     * Emits the empty number but leaves the address-book flag unchanged.
     */
    fun clear() = phoneNumber.accept(EMPTY_NUMBER)
}
