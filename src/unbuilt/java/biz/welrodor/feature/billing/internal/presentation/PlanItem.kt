/*
 * List row for one Product, with display strings, an optional discount and a highlight flag.
 */
package biz.welrodor.feature.billing.internal.presentation

import biz.welrodor.feature.billing.internal.domain.entity.Product

internal data class PlanItem(
    val product: Product,
    val viewTag: String,
    val period: String,
    val price: String,
    val discount: String?,
    val highlighted: Boolean,
) : SubscriptionItem()
