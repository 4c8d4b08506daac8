/*
 * Supplies an empty parameter map, used when resolving SharedPreferences instances.
 */
package biz.welrodor.app.gateway

internal object Binding21Defaults : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = emptyMap()
}
