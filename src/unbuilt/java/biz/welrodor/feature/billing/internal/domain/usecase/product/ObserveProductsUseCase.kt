/*
 * Exposes products as a flow of Results that reloads the offer list on each billing gateway
 * report. On collection, gateway results pass through ObserveProductsCollector and then
 * ObserveProductsResultCollector.
 */
package biz.welrodor.feature.billing.internal.domain.usecase.product

import biz.welrodor.feature.billing.internal.domain.entity.ProductOffer
import biz.welrodor.feature.billing.internal.domain.gateway.billing.BillingClientGateway
import biz.welrodor.feature.billing.internal.domain.gateway.billing.BillingProductsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class ObserveProductsUseCase(
    val getProductsUseCase: GetProductsUseCase,
    private val billingClientGateway: BillingClientGateway
) {

    operator fun invoke(): Flow<Result<List<ProductOffer>>> {
        // The flow builder delays calling observeProducts until collection, so each collector gets
        // its own gateway subscription.
        val billingResults: Flow<BillingProductsResult> = flow {
            emitAll(billingClientGateway.observeProducts())
        }
        // Loads the products only when the billing gateway reports success.
        val products = object : Flow<List<ProductOffer>> {
            override suspend fun collect(collector: FlowCollector<List<ProductOffer>>) {
                billingResults.collect(ObserveProductsCollector(collector, this@ObserveProductsUseCase))
            }
        }
        val results = object : Flow<Result<List<ProductOffer>>> {
            override suspend fun collect(collector: FlowCollector<Result<List<ProductOffer>>>) {
                products.collect(ObserveProductsResultCollector(collector))
            }
        }
        // An upstream exception becomes one final failure Result and ends the flow; exceptions
        // thrown by the downstream collector are not caught here.
        return results.catch { emit(Result.failure(it)) }
    }
}
