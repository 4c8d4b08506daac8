package biz.welrodor.app.gateway

// Empty injection parameters for the device gateway lookup.
internal object DeviceEmptyParameters : () -> Map<String, Any> {
  /**
   * Returns an empty map so the device gateway is resolved without parameters.
   */
  override fun invoke(): Map<String, Any> = emptyMap()
}
