/*
 * Returns an empty parameter map, used when resolving SetBestCreditsPackInteractor and
 * CountryGateway.
 */
package biz.welrodor.app.domain

internal object SetBestCreditsPackEmptyParameters : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
