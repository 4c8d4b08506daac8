/*
 * Supplies an empty parameter map, used when resolving the ServerApi instance.
 */
package biz.welrodor.app.gateway

internal object Binding21DefaultsTwo : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = emptyMap()
}
