/*
 * Returns an empty read-only map; SendFaxInteractorFactory passes it when resolving FaxGateway.
 */
package biz.welrodor.app.domain

internal object FaxGatewayParameters : Function0<Map<String, Any>> {
  override fun invoke(): Map<String, Any> = mapOf()
}
