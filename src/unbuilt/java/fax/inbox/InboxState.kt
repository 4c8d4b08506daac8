/*
 * Bundles the subscription state, the phone number state and two inbox flags into a value whose
 * equality, hash and text form each cover all four fields in the same order.
 */
package fax.inbox

import app.dispatch.ToStringUtil
import subscription.number.BelleTecState

class InboxState(
    val subsState: SubscriptionsState,
    val phoneNumber: BelleTecState,
    val hasFaxes: Boolean,
    val hasNewBlocked: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxState) return false

        val state = other
        if (subsState != state.subsState) return false
        if (phoneNumber != state.phoneNumber) return false
        if (hasFaxes != state.hasFaxes) return false
        return hasNewBlocked == state.hasNewBlocked
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31, so equal states hash
     * alike. The flag values go through ToStringUtil.hashBoolean.
     */
    override fun hashCode(): Int {
        var result = subsState.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + ToStringUtil.hashBoolean(hasFaxes)
        result = 31 * result + ToStringUtil.hashBoolean(hasNewBlocked)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("InboxState(subsState=").append(subsState)
        sb.append(", phoneNumber=").append(phoneNumber)
        sb.append(", hasFaxes=").append(hasFaxes)
        sb.append(", hasNewBlocked=")
        return ToStringUtil.finishWithBoolean(sb, hasNewBlocked, ')')
    }
}
