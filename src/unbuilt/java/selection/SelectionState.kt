/*
 * Holds the state of a country, city and number selection, together with picker visibility and
 * search. Equality is written out by hand, so two states with equal fields compare and hash alike.
 */
package selection

import biz.welrodor.domain.subscription.number.Country
import com.google.android.gms.internal.play_billing.q_2

/**
 * With no arguments the state starts at the USA, with no city chosen, a LoadingResult as the city
 * list, the country picker hidden and no search.
 */
class SelectionState(
    val country: Country = Country.USA,
    val selection: q_2 = CitySelectionStep(
        null,
        loading.LoadingResult(),
    ),
    val countrySelectionVisible: Boolean = false,
    val searchState: SearchState? = null,
) {
    /**
     * This is not a constructor parameter, so every instance holds false, yet it still takes part
     * in equals, hashCode and toString.
     */
    val numberSelectionAvailable = false

    /**
     * Compares the same five properties that hashCode mixes, so equal states always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionState) return false

        if (country != other.country) return false
        if (selection != other.selection) return false
        if (countrySelectionVisible != other.countrySelectionVisible) return false
        if (searchState != other.searchState) return false
        if (numberSelectionAvailable != other.numberSelectionAvailable) return false

        return true
    }

    /**
     * Folds in each property with a multiply-by-31 step, in the order equals checks them. A null
     * searchState adds 0, so that step is just 31 * result.
     */
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + countrySelectionVisible.hashCode()
        result = 31 * result + (searchState?.hashCode() ?: 0)
        result = 31 * result + numberSelectionAvailable.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectionState(country=$country, selection=$selection, countrySelectionVisible=$countrySelectionVisible, searchState=$searchState, numberSelectionAvailable=$numberSelectionAvailable)"
}
