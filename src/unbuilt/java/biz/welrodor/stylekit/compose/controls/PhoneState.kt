/*
 * Describes a phone number being typed: a drawable resource id for the country, the country code,
 * and the number formatted without that code, which is what PhoneTextField shows and edits. All
 * three properties take part in equality and hash.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
internal class PhoneState(
    @DrawableRes val countryIcon: Int,
    val countryCode: String,
    val formattedPhoneWithoutCode: String
) : FieldState() {
    override fun toString(): String {
        return "Phone(" +
            "countryIcon=$countryIcon, " +
            "countryCode=$countryCode, " +
            "formattedPhoneWithoutCode=$formattedPhoneWithoutCode" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneState) return false

        if (countryIcon != other.countryIcon) return false
        if (countryCode != other.countryCode) return false
        if (formattedPhoneWithoutCode != other.formattedPhoneWithoutCode) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int resource id serves directly as the starting hash, and the two strings are then
        // folded in with the multiply-by-31 step.
        var result = countryIcon
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + formattedPhoneWithoutCode.hashCode()
        return result
    }
}
