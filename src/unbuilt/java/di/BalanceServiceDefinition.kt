/*
 * Builds BalanceServiceImpl for Koin. Four constructor arguments are resolved from the scope by
 * type, and the fourth is a fresh SchedulerProviderImpl made with the literal 13.
 */
package di

import account.BalanceServiceImpl
import scheduler.SchedulerProviderImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object BalanceServiceDefinition : Function2<Scope, ParametersHolder, BalanceServiceImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        BalanceServiceImpl(scope.get(), scope.get(), scope.get(), SchedulerProviderImpl(13), scope.get())
}
