/*
 * Maps each billing domain state to a list-based screen state and forwards it to the wrapped
 * downstream collector. SubscriptionsViewModel creates one per collection and passes itself so
 * strings can be read through its uiMapper context. Ready and error states share one frame of
 * header, optional promo, divider, benefits header and footer. Plan rows fill the frame when
 * ready, and a single unavailable row fills it on error.
 */
package biz.welrodor.feature.billing.internal.presentation

import biz.welrodor.feature.billing.internal.domain.entity.BillingState
import biz.welrodor.feature.billing.internal.domain.entity.ErrorState
import biz.welrodor.feature.billing.internal.domain.entity.LoadingState
import biz.welrodor.feature.billing.internal.domain.entity.ReadyState
import biz.welrodor.feature.billing.api.entities.BillingPeriod
import biz.welrodor.stylekit.R
import kotlinx.coroutines.flow.FlowCollector

// Turns each billing state into the screen state and passes it on.
internal class StateMappingCollector(
    private val upstream: FlowCollector<SubscriptionScreenState>,
    private val viewModel: SubscriptionsViewModel,
) : FlowCollector<BillingState> {

    override suspend fun emit(value: BillingState) {
        val holder = viewModel.uiMapper
        val context = holder.context
        val mapped = when (value) {
            is LoadingState -> SubscriptionScreenState(
                items = emptyList(),
                isLoading = true,
            )

            is ReadyState -> {
                // List order is screen order: header, promo only when present, divider, benefits
                // header, one plan per offer in offer order, then footer.
                val items = buildList<Any> {
                    add(HeaderItem(context.getString(R.string.paywall_send_and_receive_unlimited_faxes_title)))
                    value.promo?.let { add(PromoItem(it)) }
                    add(DividerItem)
                    add(BenefitsHeader)
                    addAll(
                        value.offers.map { offer ->
                            val details = offer.details
                            val product = details.product
                            // Only the first tag counts; with no tags this is null, so product id
                            // p1 gets the key p1_null.
                            val featured = product.tags.getOrNull(0)
                            val key = "${product.id}_$featured"
                            val period = details.period()
                            // As an expression this when must cover every unit, so a new
                            // BillingPeriod unit needs a plural resource here.
                            val durationRes = when (period.unit) {
                                BillingPeriod.Unit.YEAR -> R.plurals.year
                                BillingPeriod.Unit.MONTH -> R.plurals.month
                                BillingPeriod.Unit.WEEK -> R.plurals.week
                                BillingPeriod.Unit.DAY -> R.plurals.day
                            }
                            // For example, count 3 with MONTH gives 3, a space, then the month
                            // plural chosen for quantity 3.
                            val durationText = "${period.count} ${
                                context.resources.getQuantityString(
                                    durationRes, period.count
                                )
                            }"
                            // Falls back to an empty text when the offer has no discount.
                            val priceText = details.discount?.price.orEmpty()
                            // Without a saving percent there is no discount line; otherwise the
                            // value goes through toInt() into the save-up-to string.
                            val discountText = offer.savingPercent?.let {
                                context.getString(R.string.info_save_up_to, it.toInt())
                            }
                            PlanItem(
                                product = product,
                                key = key,
                                durationText = durationText,
                                priceText = priceText,
                                discountText = discountText,
                                highlighted = offer.highlighted
                            )
                        }
                    )
                    add(FooterItem)
                }
                SubscriptionScreenState(items, false)
            }

            is ErrorState -> {
                // Same frame as the ready case, but the offers are replaced by one row carrying
                // the play-disconnected message.
                val items = buildList<Any> {
                    add(HeaderItem(context.getString(R.string.paywall_send_and_receive_unlimited_faxes_title)))
                    value.promo?.let { add(PromoItem(it)) }
                    add(DividerItem)
                    add(BenefitsHeader)
                    add(
                        PlanUnavailableItem(
                            context.getString(
                                R.string.buy_credits_google_play_disconnected_error
                            )
                        )
                    )
                    add(FooterItem)
                }
                SubscriptionScreenState(items, false)
            }
        }
        // Forwarding happens inside the suspending emit, so a slow downstream collector holds back
        // the next billing state.
        upstream.emit(mapped)
    }
}
