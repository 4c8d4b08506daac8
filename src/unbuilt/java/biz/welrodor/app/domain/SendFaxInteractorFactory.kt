/*
 * Builds a SendFaxInteractor by resolving a FaxGateway and a ClearFaxInteractor from the Koin
 * context, each with an empty parameter map.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.fax.ClearFaxInteractor
import biz.welrodor.app.domain.fax.SendFaxInteractor
import biz.welrodor.app.gateway.FaxGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Builds the interactor from the fax gateway and the clear-fax interactor resolved through Koin.
internal class SendFaxInteractorFactory(
  private val context: Context
) : Function1<ParameterProvider, SendFaxInteractor> {
  /**
   * The ParameterProvider is ignored; FaxGateway resolves first, and each registry search is a
   * lambda run only if resolveInstance calls it.
   */
  override fun invoke(it: ParameterProvider): SendFaxInteractor = SendFaxInteractor(context.koinContext.resolveInstance(FaxGateway::class, FaxGatewayParameters, { context.koinContext.beanRegistry.searchAll(FaxGateway::class) }), context.koinContext.resolveInstance(ClearFaxInteractor::class, ClearFaxInteractorParameters, { context.koinContext.beanRegistry.searchAll(ClearFaxInteractor::class) }))
}
