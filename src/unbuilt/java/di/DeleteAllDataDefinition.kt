/*
 * Builds DeleteAllDataImpl for Koin. The first three arguments and the last are resolved from the
 * scope by type, and the fourth is a new SchedulerProviderImpl created with 13.
 */
package di

import delete_all.DeleteAllDataImpl
import scheduler.SchedulerProviderImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object DeleteAllDataDefinition : Function2<Scope, ParametersHolder, DeleteAllDataImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        DeleteAllDataImpl(scope.get(), scope.get(), scope.get(), SchedulerProviderImpl(13), scope.get())
}
