/*
 * Builds a new FaqGateway on each call, ignoring the parameter provider.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.ParameterProvider

internal object FaqGatewayDefinition : (ParameterProvider) -> FaqGateway {
  override fun invoke(it: ParameterProvider): FaqGateway {
    return FaqGateway()
  }
}
