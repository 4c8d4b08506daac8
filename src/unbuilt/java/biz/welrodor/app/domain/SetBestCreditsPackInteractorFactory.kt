/*
 * Builds a SetBestCreditsPackInteractor whose only dependency, a CountryGateway, comes from the
 * Koin context held in receiver. The ParameterProvider passed to invoke is ignored.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.credits.SetBestCreditsPackInteractor
import biz.welrodor.app.gateway.CountryGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SetBestCreditsPackInteractorFactory(

    private val receiver: Context

) : Function1<ParameterProvider, SetBestCreditsPackInteractor> {
    override fun invoke(it: ParameterProvider): SetBestCreditsPackInteractor {
        val koinContext = receiver.koinContext
        // The gateway is resolved again on every invoke, with no parameters and with all
        // registered CountryGateway definitions as candidates.
        val gateway: CountryGateway = koinContext.resolveInstance(
            CountryGateway::class,
            SetBestCreditsPackEmptyParameters,
            {
                koinContext.beanRegistry.searchAll(CountryGateway::class)
            }
        )
        return SetBestCreditsPackInteractor(
            gateway
        )
    }
}
