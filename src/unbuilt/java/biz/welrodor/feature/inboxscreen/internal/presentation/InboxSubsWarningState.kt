/*
 * Holds the title, description, button text and subscription flow of an inbox subscription
 * warning. Equality, hashing and printing use all four fields, so a warning rebuilt with the same
 * content counts as equal.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation

import biz.welrodor.app.analytics.events.SubscriptionFlow

class InboxSubsWarning(
    val title: String,
    val description: String,
    val buttonText: String,
    val flow: SubscriptionFlow,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxSubsWarning) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (buttonText != other.buttonText) return false
        if (flow != other.flow) return false

        return true
    }

    override fun hashCode(): Int {
        // All four fields are non-null, so the hash needs no null checks; it starts from the title
        // hash and multiplies by 31 before adding each later field.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + flow.hashCode()
        return result
    }

    override fun toString(): String =
        "InboxSubsWarningState(title=$title, description=$description, buttonText=$buttonText, flow=$flow)"
}
