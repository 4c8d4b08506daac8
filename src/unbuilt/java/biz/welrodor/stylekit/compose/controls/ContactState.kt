/*
 * Holds the name, formatted phone and avatar of a picked contact, the FieldState that PhoneField
 * hands to ContactField; equality and hash cover all three properties.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.runtime.Immutable

import avatar.AvatarData

@Immutable
internal class ContactState(
    val name: String?,
    val formattedPhone: String,
    val avatarData: AvatarData
) : FieldState() {
    override fun toString(): String = "Contact(name=$name, formattedPhone=$formattedPhone, avatarData=$avatarData)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactState) return false

        if (name != other.name) return false
        if (formattedPhone != other.formattedPhone) return false
        if (avatarData != other.avatarData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes as 0, and each later property is folded in as 31 * result plus its
        // hash.
        var result = name?.hashCode() ?: 0
        result = 31 * result + formattedPhone.hashCode()
        result = 31 * result + avatarData.hashCode()
        return result
    }
}
