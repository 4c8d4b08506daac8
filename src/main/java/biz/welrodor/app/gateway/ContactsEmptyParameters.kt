package biz.welrodor.app.gateway

// Empty injection parameters for the contacts gateway lookup.
internal object ContactsEmptyParameters : () -> Map<String, Any> {
  /**
   * Returns a fresh empty map each call, so no parameters reach the resolved bean.
   */
  override fun invoke(): Map<String, Any> = emptyMap()
}
