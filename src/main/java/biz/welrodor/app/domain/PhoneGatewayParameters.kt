/*
 * Returns an empty read-only map; PhoneNumberInteractorFactory passes it when resolving
 * PhoneGateway.
 */
package biz.welrodor.app.domain

internal object PhoneGatewayParameters : Function0<Map<String, Any>>
    {
  override fun invoke(): Map<String, Any> = mapOf()
}
