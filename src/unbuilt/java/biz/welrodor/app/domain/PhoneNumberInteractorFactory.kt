/*
 * Builds a GetPhoneNumberInteractor by resolving its phone and country gateways from the Koin
 * context, each with an empty parameter map.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.phone.GetPhoneNumberInteractor
import biz.welrodor.app.gateway.CountryGateway
import biz.welrodor.app.gateway.PhoneGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Builds the interactor from the phone and country gateways resolved through Koin.
internal class PhoneNumberInteractorFactory(
  private val context: Context
) : Function1<ParameterProvider, GetPhoneNumberInteractor> {
  /**
   * The ParameterProvider is ignored; arguments resolve left to right, and each registry search is
   * a lambda run only if resolveInstance calls it.
   */
  override fun invoke(it: ParameterProvider): GetPhoneNumberInteractor = GetPhoneNumberInteractor(context.koinContext.resolveInstance(PhoneGateway::class, PhoneGatewayParameters, { context.koinContext.beanRegistry.searchAll(PhoneGateway::class) }), context.koinContext.resolveInstance(CountryGateway::class, CountryGatewayParameters, { context.koinContext.beanRegistry.searchAll(CountryGateway::class) }))
}
