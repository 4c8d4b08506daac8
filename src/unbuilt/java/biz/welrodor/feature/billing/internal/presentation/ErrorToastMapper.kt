/*
 * Turns billing error events into toast text. Each error picks a string resource, which is
 * resolved through the view model's uiMapper and sent upstream.
 */
package biz.welrodor.feature.billing.internal.presentation

import biz.welrodor.feature.billing.api.entities.BillingException
import biz.welrodor.feature.billing.internal.domain.entity.BillingErrorEvent
import biz.welrodor.stylekit.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map billing error to toast error message.
 */
internal class ErrorToastMapper(
    private val upstream: FlowCollector<String>,
    private val viewModel: SubscriptionsViewModel,
) : FlowCollector<BillingErrorEvent> {
    override suspend fun emit(event: BillingErrorEvent) {
        // context is read with uiMapper as the receiver, so text comes from that mapper's context.
        viewModel.uiMapper.run {
            val error = event.error
            // Any error that is not a BillingException maps to the in-queue message. A
            // BillingException whose code is neither 1 nor 7 maps to null, so no toast is emitted.
            val stringRes = if (error is BillingException) {
                when (error.code()) {
                    1 -> R.string.main_purchase_canceled_by_user
                    7 -> R.string.buy_credits_product_already_owned_error
                    else -> null
                }
            } else {
                R.string.main_purchase_in_queue
            }

            stringRes?.let { id ->
                upstream.emit(context.getString(id))
            }
        }
    }
}
