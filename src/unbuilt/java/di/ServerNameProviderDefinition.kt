/*
 * Supplies a ServerNameResolver, which is registered as the ServerNameProvider, built from one
 * dependency resolved from the scope by its parameter type.
 */
package di

import app.debugserver.ServerNameResolver
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object ServerNameProviderDefinition : Function2<Scope, ParametersHolder, ServerNameResolver> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ServerNameResolver(scope.get())
}
