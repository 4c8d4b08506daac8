/*
 * Builds FaxStatsServiceImpl for Koin from two dependencies that the scope supplies, each matched
 * by its constructor parameter type.
 */
package di

import account.FaxStatsServiceImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object FaxStatsServiceDefinition : Function2<Scope, ParametersHolder, FaxStatsServiceImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        FaxStatsServiceImpl(scope.get(), scope.get())
}
