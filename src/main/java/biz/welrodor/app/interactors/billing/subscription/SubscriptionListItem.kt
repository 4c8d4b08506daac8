/*
 * Holds one priced subscription option as a list item and converts it to and from the trial
 * variant, copying all five fields unchanged.
 */
package biz.welrodor.app.interactors.billing.subscription

import biz.welrodor.app.data.SubscriptionPeriod
import biz.welrodor.app.ui.common.ListItem
import java.math.BigDecimal

data class SubscriptionListItem(
    val subscriptionPeriod: SubscriptionPeriod,
    val price: BigDecimal,
    val currency: String,
    val id: String,
    val savings: Int
) : ListItem

/**
 * Arguments are passed by position, so swapping currency and id would still compile.
 */
fun SubscriptionTrialListItem.toSubzItem() =
    SubscriptionListItem(subscriptionPeriod, price, currency, id, savings)

fun SubscriptionListItem.toTrialItem() =
    SubscriptionTrialListItem(subscriptionPeriod, price, currency, id, savings)
