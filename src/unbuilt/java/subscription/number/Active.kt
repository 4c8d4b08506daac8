/*
 * Parcelized BelleTecState case that carries only a number string.
 */
package subscription.number

import kotlinx.parcelize.Parcelize

@Parcelize
data class Active(val number: String) : BelleTecState()
