/*
 * Exposes observed purchases as a FlowWrapper: the purchase list stream from
 * PurchaseGateway.observePurchases and a lambda that hands purchase lists to HandlePurchaseUseCase
 * are both passed to i_2.v.
 */
package biz.welrodor.feature.billing.internal.domain.usecase.purchase

import biz.welrodor.common.paging.api.domain.usecase.FlowWrapper
import biz.welrodor.feature.billing.api.entities.Purchase
import biz.welrodor.feature.billing.internal.domain.gateway.billing.PurchaseGateway
import gateway.PurchaseStateGateway
import kotlinx.coroutines.flow.i_2

internal class HandlePurchasesUseCase(
    private val purchaseGateway: PurchaseGateway,
    private val handlePurchaseUseCase: HandlePurchaseUseCase,
    private val purchaseStateGateway: PurchaseStateGateway,
) {
    operator fun invoke(): FlowWrapper<List<Purchase>> {
        // The lambda is the first argument and the gateway's stream is the second.
        return i_2.v(
            { purchases: List<Purchase> -> handlePurchaseUseCase(purchases) },
            purchaseGateway.observePurchases(),
        )
    }
}
