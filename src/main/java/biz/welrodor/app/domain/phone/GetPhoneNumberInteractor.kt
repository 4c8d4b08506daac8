/*
 * Builds the full dial string by putting the picked country's phone code before the entered
 * number, and emits again whenever either source changes.
 */
package biz.welrodor.app.domain.phone

import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.gateway.PhoneGateway

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetPhoneNumberInteractor(
    private val phoneGateway: PhoneGateway,
    private val countryGateway: CountryGateway) {

    /**
     * Emits nothing until both sources have emitted at least once; for example, code "44" and
     * number "123" give "44123".
     */
    fun execute(): Observable<String> =
            Observable.combineLatest<Country, String, String>(
                    countryGateway.pickedCountry,
                    phoneGateway.getPhoneNumber(),
                    BiFunction { country, phone -> "${country.phoneCode}$phone" })
}
