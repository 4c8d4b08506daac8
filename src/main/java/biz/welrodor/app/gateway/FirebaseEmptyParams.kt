/*
 * Returns an empty, read-only parameter map on every call. AnalyticsGatewayProvider passes it when
 * resolving FirebaseAnalyticsGateway.
 */
package biz.welrodor.app.gateway

object FirebaseEmptyParams : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> = emptyMap()
}
