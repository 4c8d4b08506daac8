/*
 * Parcelized BelleTecState case that pairs a number string with its expiration Date.
 */
package subscription.number

import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class OnHold(val number: String, val expirationDate: Date) : BelleTecState()
