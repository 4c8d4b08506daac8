/*
 * Builds a HistoryServerGateway from a Koin Context around a ServerApi, resolved by class with an
 * empty property map and all matching definitions, then cast. The ParameterProvider argument is
 * not used.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.history.HistoryServerGateway
import biz.welrodor.app.network.ServerApi
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Resolves the server API from Koin to build the gateway
internal class HistoryServerGatewayFactory(private val context: Context) : Function1<ParameterProvider, HistoryServerGateway> {

    override fun invoke(it: ParameterProvider) = HistoryServerGateway(context.koinContext.resolveInstance(ServerApi::class, ServerApiEmptyProperties, ServerApiAll(context.koinContext, ServerApi::class)) as ServerApi)
}
