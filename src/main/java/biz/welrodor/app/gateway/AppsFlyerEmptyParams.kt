/*
 * Returns a new empty, read-only parameter map on each call. AnalyticsGatewayProvider passes it
 * when resolving AppsFlyerAnalyticsGateway.
 */
package biz.welrodor.app.gateway

object AppsFlyerEmptyParams : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> = emptyMap()
}
