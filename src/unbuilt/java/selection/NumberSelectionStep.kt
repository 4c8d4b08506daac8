/*
 * Holds the city already fixed, the number chosen so far, if any, and the load result of numbers.
 */
package selection

import com.google.android.gms.internal.play_billing.q_2
import loading.FaxLoadResult
import subscription.number.City
import subscription.number.PhoneNumber

data class NumberSelectionStep(val selectedCity: City, val selectedNumber: PhoneNumber?,
							   val availableNumbers: FaxLoadResult) : q_2()
