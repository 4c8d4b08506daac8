/*
 * Builds AccountHistoryImpl for Koin. Three arguments come from the scope by their parameter
 * types, and the scheduler provider is constructed here with the literal 13.
 */
package di

import account_history.AccountHistoryImpl
import scheduler.SchedulerProviderImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object AccountHistoryDefinition : Function2<Scope, ParametersHolder, AccountHistoryImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        AccountHistoryImpl(scope.get(), scope.get(), SchedulerProviderImpl(13), scope.get())
}
