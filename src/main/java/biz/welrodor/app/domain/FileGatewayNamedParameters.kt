/*
 * Returns an empty read-only map on every call, so no named parameters are supplied.
 */
package biz.welrodor.app.domain

internal object FileGatewayNamedParameters :
    Function0<Map<String, Any>> {
  override fun invoke(): Map<String, Any> = mapOf()
}
