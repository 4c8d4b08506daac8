package biz.welrodor.app

import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.navigation.OpenCountriesScreen

/**
 * The screens NavigationDispatcher can be asked for.
 */
object NavGraphDirections {

    fun toCountriesAction(country: Country?) = OpenCountriesScreen()
}
