/*
 * Returns an empty, read-only parameter map on every call. AnalyticsGatewayProvider passes it when
 * resolving MixpanelAnalyticsGateway.
 */
package biz.welrodor.app.gateway

object MixpanelEmptyParams : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> = emptyMap()
}
