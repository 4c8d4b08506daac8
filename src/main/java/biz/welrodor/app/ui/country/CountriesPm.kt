package biz.welrodor.app.ui.country

import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.navigation.Back
import biz.welrodor.app.ui.common.ScreenPm
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl

/**
 * The countries a fax can go to, found by name, code or phone code; the one picked becomes the
 * recipient's country.
 */
class CountriesPm(private val countryGateway: CountryGateway) : ScreenPm() {

    val searchQuery = inputControl()

    /**
     * Starts with the full list; each query filters the full list again, not the last result.
     */
    val countries = state(countryGateway.countries) {
        searchQuery.text.observable.map { query ->
            countryGateway.countries.filter {
                // Name and phone code match on a part, the code only as a whole ignoring case; an
                // empty query matches every country.
                it.name.contains(query, ignoreCase = true) || it.code.equals(query, ignoreCase = true) || it.phoneCode.contains(query)
            }
        }
    }

    val countryClicks = action<Country>()

    override fun onCreate() {
        super.onCreate()
        countryClicks.observable.subscribe {
            // The country is set before Back, so the screen that comes back already sees it.
            countryGateway.setPickedCountry(it)
            sendNavigationMessage(Back())
        }.untilDestroy()
    }
}
