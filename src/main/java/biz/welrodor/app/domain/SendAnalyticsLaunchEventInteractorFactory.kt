/*
 * Koin factory function that builds a SendAnalyticsLaunchEventInteractor from the device and
 * analytics gateways in the held context.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.analytics.SendAnalyticsLaunchEventInteractor
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SendAnalyticsLaunchEventInteractorFactory(
    private val context: Context
) : (ParameterProvider) -> SendAnalyticsLaunchEventInteractor {

    override fun invoke(parameters: ParameterProvider): SendAnalyticsLaunchEventInteractor {
        // Parameters go unused, and the device gateway comes before the analytics gateway to match
        // the constructor's positional order.
        return SendAnalyticsLaunchEventInteractor(
            context.get<DeviceGateway>(),
            context.get<AnalyticsGateway>()
        )
    }

}
