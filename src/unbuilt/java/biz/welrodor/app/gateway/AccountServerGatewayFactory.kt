/*
 * Creates an AccountServerGateway for Koin by resolving one ServerApi from koinContext, passing
 * ServerApiAllParams and a ServerApiAll search over every ServerApi definition.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.account.AccountServerGateway
import biz.welrodor.app.network.ServerApi
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

@Suppress("UNCHECKED_CAST")
internal class AccountServerGatewayFactory(private val context: Context,) :
    Function1<ParameterProvider, AccountServerGateway> {

    /**
     * The provider argument goes unused; each invocation asks koinContext for ServerApi again.
     */
    private val block: (ParameterProvider) -> AccountServerGateway = {
      AccountServerGateway(context.koinContext.resolveInstance<ServerApi>(ServerApi::class, ServerApiAllParams, ServerApiAll(context.koinContext, ServerApi::class)))
    }

    override fun invoke(param: ParameterProvider): AccountServerGateway = block(param)
}
