/*
 * Returns an empty read-only map; PhoneNumberInteractorFactory passes it when resolving
 * CountryGateway.
 */
package biz.welrodor.app.domain

internal object CountryGatewayParameters : Function0<Map<String, Any>> {
  override fun invoke(): Map<String, Any> = mapOf()
}
