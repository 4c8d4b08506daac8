/*
 * Returns an empty read-only map on every call, carrying no parameters at all.
 */
package biz.welrodor.app.domain

internal object FileGatewayParameters : Function0<Map<String, Any>> {
  override fun invoke(): Map<String, Any> = mapOf()
}
