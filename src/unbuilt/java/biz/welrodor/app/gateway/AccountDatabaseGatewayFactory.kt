/*
 * Builds an AccountDatabaseGateway for Koin from two dependencies resolved out of the context's
 * koinContext: first a DeviceGateway, then a BalanceDao, each looked up with its own params object
 * and an all-definitions search for its class.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.database.BalanceDao
import biz.welrodor.app.gateway.account.AccountDatabaseGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

@Suppress("UNCHECKED_CAST")
internal class AccountDatabaseGatewayFactory(private val context: Context,) :
    Function1<ParameterProvider, AccountDatabaseGateway> {

    /**
     * The ParameterProvider passed in is never read, so every result depends only on what
     * koinContext resolves.
     */
    private val block: (ParameterProvider) -> AccountDatabaseGateway = {
      AccountDatabaseGateway(context.koinContext.resolveInstance<DeviceGateway>(DeviceGateway::class, DeviceGatewayAllParams, DeviceGatewayAll(context.koinContext, DeviceGateway::class)), context.koinContext.resolveInstance<BalanceDao>(BalanceDao::class, BalanceDaoAllParams, BalanceDaoAll(context.koinContext, BalanceDao::class)))
    }

    /**
     * Delegates straight to block, which lets Koin call this factory as a plain one-argument
     * function.
     */
    override fun invoke(param: ParameterProvider): AccountDatabaseGateway = block(param)
}
