/*
 * Constructs PushTokenMapperImpl for Koin from two dependencies, each resolved from the scope by
 * the type of its constructor parameter.
 */
package di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import push.PushTokenMapperImpl

internal object PushTokenMapperDefinition : Function2<Scope, ParametersHolder, PushTokenMapperImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        PushTokenMapperImpl(scope.get(), scope.get())
}
