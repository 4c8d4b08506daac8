/*
 * Koin definition that creates a CacheImpl with no dependencies, so nothing is resolved from the
 * scope.
 */
package di

import org.koin.core.parameter.ParametersHolder
import cache.CacheImpl
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object CacheDefinition : Function2<Scope, ParametersHolder, CacheImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        CacheImpl()
}
