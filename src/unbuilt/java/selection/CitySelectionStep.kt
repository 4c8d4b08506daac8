/*
 * Holds the city chosen so far, if any, with the load result of cities.
 */
package selection

import com.google.android.gms.internal.play_billing.q_2
import loading.FaxLoadResult
import subscription.number.City

data class CitySelectionStep(val selectedCity: City?, val availableCities: FaxLoadResult) : q_2()
