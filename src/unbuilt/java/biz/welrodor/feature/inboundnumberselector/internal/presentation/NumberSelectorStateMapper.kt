/*
 * Turns one SelectionState into the whole screen state: the selector, the country list, and a
 * search view while a search is active. Most parts branch on whether the step is city or number
 * selection, so that one value sets titles, input type, items and the continue button. Items get
 * their list position as id, and the selected entry's position is captured during mapping so the
 * view can highlight it. Titles come from string resources through the context, and number rows
 * are rendered by the phone formatter.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation

import android.content.Context
import biz.welrodor.app.common.FaxResultUtils
import biz.welrodor.app.view_utils.formatters.PhoneFormatter
import subscription.number.City
import biz.welrodor.domain.subscription.number.Country
import subscription.number.PhoneNumber
import selection.CitySelectionStep
import selection.NumberSelectionStep
import selection.SelectionState
import biz.welrodor.stylekit.R
import com.google.android.gms.internal.measurement.M_2

class NumberSelectorStateMapper(
    private val context: Context,
    private val phoneFormatter: PhoneFormatter,
) {

    fun mapState(state: SelectionState): NumberSelectorViewState {
        // Set by the item mapping to the id of the currently selected entry.
        var selectedItemId: Int? = null
        // Items are built inside the mapItems lambda, so selectedItemId is set only if that lambda
        // runs and an entry equals the selected one; with duplicates the last matching index wins,
        // because mapIndexed walks the list in order.
        val countrySelectionListItems = when (val selection = state.selection) {
            is CitySelectionStep -> FaxResultUtils.mapItems(selection.availableCities) { cities ->
                cities.mapIndexed { index, city ->
                    if (city == selection.selectedCity) selectedItemId = index
                    createCityItem(city, index)
                }
            }
            is NumberSelectionStep -> FaxResultUtils.mapItems(selection.availableNumbers) { numbers ->
                numbers.mapIndexed { index, number ->
                    if (number == selection.selectedNumber) selectedItemId = index
                    createNumberItem(number, index)
                }
            }
        }

        // These when expressions on selection have no else branch, so any new step type needs a
        // branch here and in every other when on selection.
        val selectionType = when (state.selection) {
            is CitySelectionStep -> SelectorViewState.Type.City
            is NumberSelectionStep -> SelectorViewState.Type.Number
        }

        val selector = SelectorViewState(
            type = selectionType,
            actionBarTitle = getActionBarTitle(state),
            header = SelectorHeaderState(
                countryIcon = when (state.country) {
                    Country.USA -> R.drawable.us
                    Country.CANADA -> R.drawable.ca
                },
                countryCode = when (state.country) {
                    Country.USA -> "+1"
                    Country.CANADA -> "+1"
                },
                selectedNumberTitle = when (val selection = state.selection) {
                    is CitySelectionStep -> selection.selectedCity?.areaCode?.toString().orEmpty()
                    is NumberSelectionStep -> {
                        // For area code 415 and number +14155551234 the title is "415 5551234";
                        // with no number picked it is just "415".
                        val selectedCityAreaCode = selection.selectedCity.areaCode.toString()
                        // Drops the "+1" prefix and the area code from the selected number.
                        selection.selectedNumber?.number
                            ?.let { "$selectedCityAreaCode ${it.substring(2).substring(selectedCityAreaCode.length)}" }
                            ?: selection.selectedCity.areaCode.toString()
                    }
                },
            ),
            items = countrySelectionListItems,
            selectedItemId = selectedItemId,
            continueAction = when (val selection = state.selection) {
                is CitySelectionStep ->
                    if (selection.selectedCity == null) SelectorViewState.ContinueAction.Disabled
                    else SelectorViewState.ContinueAction.CitySelected
                is NumberSelectionStep ->
                    if (selection.selectedNumber == null) SelectorViewState.ContinueAction.Disabled
                    else SelectorViewState.ContinueAction.NumberSelected
            },
        )

        // Every Country value is listed in enum declaration order, each with its flag and name
        // resource.
        val countries = CountryListState(
            isCountrySelectionVisible = state.countrySelectionVisible,
            items = M_2.C(
                Country.values().map {
                    CountryItem(
                        country = it,
                        countryIcon = when (it) {
                            Country.USA -> R.drawable.us
                            Country.CANADA -> R.drawable.ca
                        },
                        countryNameTitle = when (it) {
                            Country.USA -> R.string.us
                            Country.CANADA -> R.string.ca
                        }
                    )
                }
            ),
        )

        // Search state exists only while searchState is non-null; its item ids are positions in
        // the filtered list, so they do not match the ids in the selector list.
        val countrySearchViewState = state.searchState?.let { searchViewState ->
            SearchViewState(
                actionBarTitle = getActionBarTitle(state),
                searchTerm = searchViewState.searchTerm,
                searchInputType = when (state.selection) {
                    is CitySelectionStep -> SearchViewState.SearchInputType.Text
                    is NumberSelectionStep -> SearchViewState.SearchInputType.Number
                },
                items = when (val selection = state.selection) {
                    is CitySelectionStep -> FaxResultUtils.mapItems(selection.availableCities) { cities ->
                        val searchTerm = state.searchState?.searchTerm.orEmpty()
                        // City names match ignoring case.
                        cities.filter { it.city.contains(searchTerm, ignoreCase = true) }
                            .mapIndexed { index, city -> createCityItem(city, index) }
                    }
                    is NumberSelectionStep -> FaxResultUtils.mapItems(selection.availableNumbers) { numbers ->
                        val searchTerm = state.searchState?.searchTerm.orEmpty()
                        // Numbers are matched against the raw number text, not the formatted title
                        // shown in the row.
                        numbers.filter { it.number.contains(searchTerm) }
                            .mapIndexed { index, number -> createNumberItem(number, index) }
                    }
                },
            )
        }

        return NumberSelectorViewState(selector, countries, countrySearchViewState)
    }

    /**
     * Used by both the selector and the search view, so both action bars show the same title for a
     * step.
     */
    fun getActionBarTitle(state: SelectionState): String = context.getString(
        when (state.selection) {
            is CitySelectionStep -> R.string.provisioning_choose_area_code
            is NumberSelectionStep -> R.string.provisioning_choose_your_number
        }
    )

    /**
     * The dial text is "+1" plus the area code, e.g. area code 415 gives "+1 415".
     */
    private fun createCityItem(city: City, id: Int) =
        CityItem(id = id, city = city, cityTitle = city.city, stateNameCode = city.state, "+1 ${city.areaCode}")

    /**
     * The row title is the formatter's rendering of the raw number, while the PhoneNumber itself
     * stays in the item.
     */
    private fun createNumberItem(number: PhoneNumber, id: Int) =
        NumberItem(id = id, number = number, phoneFormatter.format(number.number))
}
