/*
 * Returns an empty, read-only parameter map each time it is invoked.
 */
package biz.welrodor.app.gateway

object DocumentsEmptyParameters1 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> =
      emptyMap()
}
