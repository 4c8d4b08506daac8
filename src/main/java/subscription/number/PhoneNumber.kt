/*
 * Parcelable wrapper that keeps a phone number as a raw string.
 */
package subscription.number

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumber(val number: String) : Parcelable
