/*
 * Returns an empty read-only map; SendFaxInteractorFactory passes it when resolving
 * ClearFaxInteractor.
 */
package biz.welrodor.app.domain

internal object ClearFaxInteractorParameters : Function0<Map<String, Any>> {
  override fun invoke(): Map<String, Any> = mapOf()
}
