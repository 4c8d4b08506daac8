/*
 * Koin factory function that creates a GetRateUsDialogAvailabilityInteractor backed by the
 * RateUsGateway from the held context.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.rate.GetRateUsDialogAvailabilityInteractor
import biz.welrodor.app.gateway.RateUsGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class GetRateUsDialogAvailabilityInteractorFactory(
    private val context: Context
) : (ParameterProvider) -> GetRateUsDialogAvailabilityInteractor {

    /**
     * Each call returns a new interactor, and the passed parameters are ignored.
     */
    override fun invoke(parameters: ParameterProvider): GetRateUsDialogAvailabilityInteractor {
        return GetRateUsDialogAvailabilityInteractor(
            context.get<RateUsGateway>()
        )
    }

}
