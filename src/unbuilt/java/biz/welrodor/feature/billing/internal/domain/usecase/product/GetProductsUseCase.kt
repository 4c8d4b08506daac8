/*
 * Builds the ordered list of product offers. Expected IDs come from the port, the gateway loads
 * their details, and loaded products that fail the ID or offer checks are dropped. The rest run
 * from highest to lowest price; only the last one is the default and gets a discount.
 */
package biz.welrodor.feature.billing.internal.domain.usecase.product

import biz.welrodor.feature.billing.api.dependencies.ProductIdPort
import biz.welrodor.feature.billing.internal.domain.entity.ProductDetails
import biz.welrodor.feature.billing.internal.domain.entity.ProductOffer
import biz.welrodor.feature.billing.internal.domain.gateway.billing.ProductGateway

internal class GetProductsUseCase(
    private val productIdPort: ProductIdPort,
    private val productGateway: ProductGateway,
    private val getProductDiscountUseCase: GetProductDiscountUseCase
) {

    suspend operator fun invoke(): List<ProductOffer> {
        val expectedProducts = productIdPort.getExpectedProducts()
        val expectedProductIds = expectedProducts.map { it.productId }
        // Loaded products with an unexpected ID are dropped; if expected IDs repeat, the first
        // entry wins. The sort ascends by price then product ID and is then reversed, so prices 5,
        // 3, 3 with IDs c, a, b end up c, b, a.
        val orderedProducts = productGateway.loadProducts(expectedProductIds)
            .filter { loadedProduct ->
                val expectedProduct = expectedProducts.firstOrNull { it.productId == loadedProduct.descriptor.productId }
                    ?: return@filter false
                val loadedOffers = loadedProduct.descriptor.offerIds
                // An empty expected offer list accepts anything; otherwise the product needs at
                // least one offer and all of them must be expected.
                val isOffersMatch = if (expectedProduct.offerIds.isNotEmpty()) {
                    loadedOffers.isNotEmpty() && loadedOffers.all { it in expectedProduct.offerIds }
                } else {
                    true
                }
                return@filter isOffersMatch
            }.sortedWith(compareBy<ProductDetails>({ it.price }, { it.descriptor.productId }))
            .reversed()

        // The last product is the default offer and is the only one that carries a discount.
        return orderedProducts.mapIndexed { index, product ->
            val isLast = index == orderedProducts.size - 1
            val discountPercent = if (isLast) {
                // The discount lookup sees the whole ordered list; an empty list makes no lookup.
                getProductDiscountUseCase(product, orderedProducts)
            } else null

            ProductOffer(
                details = product,
                discountPercent = discountPercent,
                default = isLast
            )
        }
    }
}
