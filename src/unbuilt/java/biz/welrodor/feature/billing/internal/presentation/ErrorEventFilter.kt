/*
 * Narrows a BillingEvent stream to its error events and forwards only those to upstream.
 */
package biz.welrodor.feature.billing.internal.presentation

import biz.welrodor.feature.billing.internal.domain.entity.BillingErrorEvent
import biz.welrodor.feature.billing.internal.domain.entity.BillingEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter only error event.
 */
internal class ErrorEventFilter(
    private val upstream: FlowCollector<BillingErrorEvent>,
) : FlowCollector<BillingEvent> {
    /**
     * Events of any other type are dropped and produce no emission.
     */
    override suspend fun emit(event: BillingEvent) {
        (event as? BillingErrorEvent)?.let { errorEvent ->
            upstream.emit(errorEvent)
        }
    }
}
