/*
 * Carries a contact's name, formatted phone, avatar and an edit-button flag as the ControlItem
 * that PhonePreview hands to ContactPreview. Equality and hash include all four properties, so two
 * instances that differ only in hasEditButton are unequal.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.runtime.Immutable

import avatar.AvatarData

@Immutable
internal class EditableContactState(
    val name: String?,
    val formattedPhone: String,
    val avatarData: AvatarData,
    val hasEditButton: Boolean
) : ControlItem() {
    override fun toString(): String =
        "Contact(" +
            "name=$name, " +
            "formattedPhone=$formattedPhone, " +
            "avatarData=$avatarData, " +
            "hasEditButton=$hasEditButton" +
            ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditableContactState) return false

        if (name != other.name) return false
        if (formattedPhone != other.formattedPhone) return false
        if (avatarData != other.avatarData) return false
        if (hasEditButton != other.hasEditButton) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name adds 0, and each later property is folded in as 31 * result plus its hash,
        // with the flag last.
        var result = name?.hashCode() ?: 0
        result = 31 * result + formattedPhone.hashCode()
        result = 31 * result + avatarData.hashCode()
        result = 31 * result + hasEditButton.hashCode()
        return result
    }
}
