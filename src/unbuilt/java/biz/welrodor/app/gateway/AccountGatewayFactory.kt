/*
 * Builds a new AccountGatewayImpl on each invoke by resolving its four collaborators from the Koin
 * context held in the factory. Each lookup goes by class and passes an empty parameter map. It
 * also passes a search object that lists every bean definition registered for that class.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.account.AccountGatewayImpl
import biz.welrodor.app.gateway.account.AccountDatabaseGateway
import biz.welrodor.app.gateway.account.AccountServerGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import biz.welrodor.app.system.NetworkHelper
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class AccountGatewayFactory(private val context : Context) : (ParameterProvider) -> AccountGateway {
    /**
     * Kotlin evaluates the arguments left to right, so NetworkHelper resolves first and
     * DeviceGateway last. If any lookup throws, construction stops and the later lookups do not
     * run.
     */
    override fun invoke(p1: ParameterProvider): AccountGateway
        = AccountGatewayImpl(
            context.koinContext.let { it.resolveInstance<NetworkHelper>(NetworkHelper::class, EmptyParametersOfNetworkHelper, SearchAllBeansA(it, NetworkHelper::class)) },
            context.koinContext.let { it.resolveInstance<AccountDatabaseGateway>(AccountDatabaseGateway::class, EmptyParametersOfAccountDatabase, SearchAllBeansB(it, AccountDatabaseGateway::class)) },
            context.koinContext.let { it.resolveInstance<AccountServerGateway>(AccountServerGateway::class, EmptyParametersOfAccountServer, SearchAllBeansC(it, AccountServerGateway::class)) },
            context.koinContext.let { it.resolveInstance<DeviceGateway>(DeviceGateway::class, EmptyParametersOfDeviceGateway, SearchAllBeansD(it, DeviceGateway::class)) })
}
