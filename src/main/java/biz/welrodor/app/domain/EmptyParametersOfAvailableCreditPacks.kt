/*
 * Yields an empty parameter map, passed when resolving the CreditsGateway dependency.
 */
package biz.welrodor.app.domain

internal object AvailableCreditPacksEmptyParameters : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
