/*
 * Builds NewFaxServiceImpl for Koin, with a newly created SchedulerProviderImpl (argument 13)
 * placed between two dependencies resolved from the scope by parameter type.
 */
package di

import scheduler.SchedulerProviderImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import newfax.NewFaxServiceImpl
import org.koin.core.scope.Scope

internal object NewFaxServiceDefinition : Function2<Scope, ParametersHolder, NewFaxServiceImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        NewFaxServiceImpl(scope.get(), SchedulerProviderImpl(13), scope.get())
}
