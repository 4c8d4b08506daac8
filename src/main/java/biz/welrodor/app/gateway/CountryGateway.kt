/*
 * Parses R.array.countries lazily, one entry per "code,phoneCode" line. It holds the picked
 * country in a BehaviorRelay seeded from preferences, or otherwise from the locale.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import biz.welrodor.app.R
import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.system.ResourceHelper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.Locale

/**
 * The countries a fax can go to (R.array.countries, each "code,phone code") and the one picked
 * for the recipient, which is kept in the preferences and is the phone's own country at first.
 */
class CountryGateway(
    private val resourceHelper: ResourceHelper,
    private val sharedPreferences: SharedPreferences
) {

    val countries: List<Country> by lazy {
        resourceHelper.getStringsList(R.array.countries).map { entry ->
            val (code, phoneCode) = entry.split(",")
            Country(
                code,
                phoneCode,
                Locale("", code).getDisplayCountry(resourceHelper.locale),
                resourceHelper.getDrawableResourceId(code.lowercase())
            )
        }
    }

    /**
     * This builds countries on construction. If neither the stored code nor the locale's is
     * listed, "US" is used, and first throws if "US" is also missing.
     */
    private val picked = BehaviorRelay.createDefault(
        findCountry(sharedPreferences.getString(KEY_PICKED_COUNTRY, null) ?: getLocaleCountryCode())
    )

    val pickedCountry: Observable<Country>
        get() = picked.hide()

    fun setPickedCountry(country: Country) {
        // The choice is saved before it is emitted, so it is restored on the next start. apply
        // writes it asynchronously.
        sharedPreferences.edit().putString(KEY_PICKED_COUNTRY, country.code).apply()
        picked.accept(country)
    }

    fun getLocaleCountryCode(): String = resourceHelper.locale.country

    private fun findCountry(code: String) =
        countries.find { it.code == code } ?: countries.first { it.code == DEFAULT_COUNTRY_CODE }

    private companion object {
        const val KEY_PICKED_COUNTRY = "key_picked_country"
        const val DEFAULT_COUNTRY_CODE = "US"
    }
}
