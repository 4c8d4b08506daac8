/*
 * Registers the logic-layer services in a Koin module, each as a singleton bound to its interface
 * type and built by the matching definition object. Inside every single lambda, the receiver is
 * the resolving Scope and it is the ParametersHolder, and both are handed straight to the
 * definition's invoke. The definitions call scope.get only when an instance is first created, so
 * the order of these registrations does not matter.
 */
package di

import org.koin.core.module.Module
import account.BalanceService
import account.FaxStatsService
import account.UserIdsService
import account_history.AccountHistory
import app.debugserver.ServerNameProvider
import biz.welrodor.app.utils.connectivity.ConnectivityProvider
import delete_all.DeleteAllData
import kotlin.jvm.functions.Function1
import newfax.NewFaxService
import push.PushService
import push.PushTokenMapper
import cache.Cache
import sending.create_and_send.CreateAndSendFaxService
import utils.InternetConnectivityMonitor

internal object LogicModuleDefinition : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        // Only the interface type is registered, so a request for the concrete Impl class would
        // not match this definition. Koin builds the instance once and then reuses it.
        module.single<UserIdsService> { UserIdsServiceDefinition.invoke(this, it) }
        module.single<BalanceService> { BalanceServiceDefinition.invoke(this, it) }
        module.single<DeleteAllData> { DeleteAllDataDefinition.invoke(this, it) }
        module.single<AccountHistory> { AccountHistoryDefinition.invoke(this, it) }
        module.single<PushService> { PushServiceDefinition.invoke(this, it) }
        module.single<Cache> { CacheDefinition.invoke(this, it) }
        module.single<CreateAndSendFaxService> { CreateAndSendFaxServiceDefinition.invoke(this, it) }
        module.single<FaxStatsService> { FaxStatsServiceDefinition.invoke(this, it) }
        module.single<NewFaxService> { NewFaxServiceDefinition.invoke(this, it) }
        module.single<PushTokenMapper> { PushTokenMapperDefinition.invoke(this, it) }
        module.single<ServerNameProvider> { ServerNameProviderDefinition.invoke(this, it) }
        module.single<ConnectivityProvider> { ConnectivityProviderDefinition.invoke(this, it) }
        module.single<InternetConnectivityMonitor> { InternetConnectivityMonitorDefinition.invoke(this, it) }
    }
}
