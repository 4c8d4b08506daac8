/*
 * Builds a FaxGateway for Koin as a function object, fetching its server API, account gateway and
 * both history gateways from the module context given at construction.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import biz.welrodor.app.gateway.history.HistoryServerGateway
import biz.welrodor.app.network.ServerApi
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class FaxGatewayDefinition(private val receiver: Context) : (ParameterProvider) -> FaxGateway {

    /**
     * The parameter provider is never read, so every dependency comes only from the stored
     * receiver context.
     */
    override fun invoke(parameterProvider: ParameterProvider): FaxGateway = with(receiver) {
        FaxGateway(
                get<ServerApi>(),
                get<AccountGateway>(),
                get<HistoryDatabaseGateway>(),
                get<HistoryServerGateway>()
        )
    }
}
