/*
 * Holds one inbox fax record as an immutable value whose equality and hash cover all seven
 * constructor fields. displayCallerNumber is a copy of callerNumber taken at construction and
 * takes part in neither.
 */
package fax.inbox

import app.dispatch.ToStringUtil
import app.ui.density.HashCodeUtil
import fax.inbox.model.InboxEntryBase
import java.util.Date

class InboxEntry(
    val id: Int,
    val recipientNumber: String,
    val callerNumber: String?,
    val deliveredTime: Date,
    val pagesCount: Int,
    val isNew: Boolean,
    val isBlocked: Boolean
) : InboxEntryBase {

    override val displayCallerNumber: String? = callerNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxEntry) return false

        val entry = other
        if (id != entry.id) return false
        if (recipientNumber != entry.recipientNumber) return false
        if (callerNumber != entry.callerNumber) return false
        if (deliveredTime != entry.deliveredTime) return false
        if (pagesCount != entry.pagesCount) return false
        if (isNew != entry.isNew) return false
        return isBlocked == entry.isBlocked
    }

    override fun hashCode(): Int {
        // Every field compared in equals feeds into the hash, so equal entries always hash alike.
        var result = HashCodeUtil.hashCombine(id * 31, 31, recipientNumber)
        // A null callerNumber contributes 0.
        result = (result + (callerNumber?.hashCode() ?: 0)) * 31
        result = (deliveredTime.hashCode() + result) * 31 + pagesCount
        // 1231 and 1237 are the hash codes Java's Boolean gives to true and false, used here for
        // isNew and isBlocked.
        result = 31 * result + (if (isNew) 1231 else 1237)
        result = 31 * result + (if (isBlocked) 1231 else 1237)
        return result
    }

    override fun toString(): String {
        // The log output uses the label DaldaRaEntity, not the class name.
        val sb = StringBuilder("DaldaRaEntity(id=").append(id).append(", recipientNumber=").append(recipientNumber)
            .append(", callerNumber=").append(callerNumber).append(", deliveredTime=").append(deliveredTime)
            .append(", pagesCount=").append(pagesCount).append(", isNew=").append(isNew).append(", isBlocked=")
        return ToStringUtil.finishWithBoolean(sb, isBlocked, ')')
    }
}
