/*
 * Turns each billing gateway result into one emission for the downstream collector. A success
 * reloads products through the use case's GetProductsUseCase, and any other result sends an empty
 * list.
 */
package biz.welrodor.feature.billing.internal.domain.usecase.product

import biz.welrodor.feature.billing.internal.domain.entity.ProductOffer
import biz.welrodor.feature.billing.internal.domain.gateway.billing.BillingProductsResult
import biz.welrodor.feature.billing.internal.domain.gateway.billing.BillingProductsSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveProductsCollector(
    private val downstream: FlowCollector<List<ProductOffer>>,
    private val useCase: ObserveProductsUseCase
) : FlowCollector<BillingProductsResult> {

    override suspend fun emit(value: BillingProductsResult) {
        val products = when (value) {
            is BillingProductsSuccess -> useCase.getProductsUseCase()
            else -> emptyList()
        }
        downstream.emit(products)
    }
}
