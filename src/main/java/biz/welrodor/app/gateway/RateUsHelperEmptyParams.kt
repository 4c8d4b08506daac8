/*
 * Supplies the empty parameter map that RateUsGatewayProvider uses when it resolves
 * ResourceHelper.
 */
package biz.welrodor.app.gateway

object RateUsHelperEmptyParams: () -> Map<String, Any?> {

    /**
     * A Map<String, Any> return still fits the declared Map<String, Any?> because Map is covariant
     * in its value type.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
