/*
 * Holds the display-ready fields for the send-and-receive subscription card: the formatted expiry
 * and title, an optional number and error text, and whether the number card shows.
 */
package biz.welrodor.feature.info.internal.presentation

import ui.InfoState

internal data class ComboSubscription (
        val expirationData: String,
        val periodTitle: String,
        val number: String?,
        val numberError: String?,
        val numberCardVisible: Boolean
) : InfoState() {

    /**
     * Combines the five fields with a multiplier of 31, and a null counts as 0. These are the same
     * fields the generated equals compares, so equal states get equal hashes.
     */
    override fun hashCode(): Int {
        var result = expirationData.hashCode()
        result = result * 31 + periodTitle.hashCode()
        result = result * 31 + numberCardVisible.hashCode()
        result = result * 31 + (number?.hashCode() ?: 0)
        result = result * 31 + (numberError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ComboSubscription(expirationData=$expirationData, periodTitle=$periodTitle, " +
            "numberCardVisible=$numberCardVisible, number=$number, numberError=$numberError)"
}
