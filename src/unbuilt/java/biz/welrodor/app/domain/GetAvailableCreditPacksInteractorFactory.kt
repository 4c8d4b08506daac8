/*
 * Builds a GetAvailableCreditPacksInteractor inside a Koin module context by resolving its two
 * dependencies from the container. It first resolves a CreditsGateway, then a
 * SetBestCreditsPackInteractor. Each lookup passes a supplier that returns an empty parameter map
 * and a lambda that returns every registered definition of the wanted type as candidates. The
 * resolved objects are passed to the constructor in that order. The ParameterProvider given to
 * invoke is never read.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.credits.GetAvailableCreditPacksInteractor
import biz.welrodor.app.domain.credits.SetBestCreditsPackInteractor
import biz.welrodor.app.gateway.credits.CreditsGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class GetAvailableCreditPacksInteractorFactory(

    private val receiver: Context

) : Function1<ParameterProvider, GetAvailableCreditPacksInteractor> {
    override fun invoke(it: ParameterProvider): GetAvailableCreditPacksInteractor {
        val koinContext = receiver.koinContext
        val gateway: CreditsGateway = koinContext.resolveInstance(
            CreditsGateway::class,
            AvailableCreditPacksEmptyParameters,
            {
                koinContext.beanRegistry.searchAll(CreditsGateway::class)
            }
        )
        val koinContext1 = receiver.koinContext
        val interactor: SetBestCreditsPackInteractor = koinContext1.resolveInstance(
            SetBestCreditsPackInteractor::class,
            SetBestCreditsPackEmptyParameters,
            {
                koinContext1.beanRegistry.searchAll(SetBestCreditsPackInteractor::class)
            }
        )
        return GetAvailableCreditPacksInteractor(
            gateway,
            interactor
        )
    }
}
