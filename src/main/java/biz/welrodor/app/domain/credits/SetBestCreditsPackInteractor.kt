/*
 * Flags the second pack of an already ordered list as best value, only for country codes in
 * BEST_VALUE_COUNTRY_CODES.
 */
package biz.welrodor.app.domain.credits

import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.gateway.credits.CreditsGateway

class SetBestCreditsPackInteractor(
    private val countryGateway: CountryGateway
) {

    fun execute(creditsPacks: List<CreditsPack>) {
        if (isCountryAvailable() && creditsPacks.size > 1) {
            // Sets the flag on the pack object itself, so the caller's list sees it.
            creditsPacks[1].isBestValue = true
        }
    }

    private fun isCountryAvailable() = CreditsGateway.BEST_VALUE_COUNTRY_CODES.contains(countryGateway.getLocaleCountryCode())
}
