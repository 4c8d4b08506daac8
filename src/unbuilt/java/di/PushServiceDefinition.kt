/*
 * Builds FirebaseServiceImpl for Koin, which is registered as the PushService, from four
 * dependencies looked up in the scope by constructor parameter type.
 */
package di

import push.FirebaseServiceImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PushServiceDefinition : Function2<Scope, ParametersHolder, FirebaseServiceImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        FirebaseServiceImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
