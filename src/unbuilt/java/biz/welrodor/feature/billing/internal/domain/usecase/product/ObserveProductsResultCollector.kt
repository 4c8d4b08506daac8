/*
 * Wraps every product list in a successful Result before passing it downstream; this collector
 * never emits a failure.
 */
package biz.welrodor.feature.billing.internal.domain.usecase.product

import biz.welrodor.feature.billing.internal.domain.entity.ProductOffer
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveProductsResultCollector(
    private val downstream: FlowCollector<Result<List<ProductOffer>>>
) : FlowCollector<List<ProductOffer>> {

    override suspend fun emit(value: List<ProductOffer>) {
        downstream.emit(Result.success(value))
    }
}
