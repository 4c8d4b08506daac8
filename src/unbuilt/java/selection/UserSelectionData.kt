/*
 * Parcelable record of the current selection, the search term, and whether search and the country
 * picker are visible. By default it holds the USA with no city chosen.
 */
package selection

import android.os.Parcelable
import biz.welrodor.domain.subscription.number.Country
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSelectionData(
    val selection: Selection = CitySelection(Country.USA, null),
    val searchVisible: Boolean = false,
    val searchTerm: String? = null,
    val countrySelectorVisible: Boolean = false
) : Parcelable
