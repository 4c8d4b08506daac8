package biz.welrodor.app.gateway

// Empty injection parameters for the Intercom push client lookup.
internal object IntercomEmptyParameters : () -> Map<String, Any> {
  /**
   * Supplies no parameters, so the push client is resolved only by type.
   */
  override fun invoke(): Map<String, Any> = emptyMap()
}
