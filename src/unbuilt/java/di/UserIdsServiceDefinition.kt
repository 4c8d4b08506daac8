/*
 * Constructs UserIdsServiceImpl for Koin from one dependency resolved from the scope by type, and
 * is invoked by the UserIdsService registration.
 */
package di

import account.UserIdsServiceImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object UserIdsServiceDefinition : Function2<Scope, ParametersHolder, UserIdsServiceImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        UserIdsServiceImpl(scope.get())
}
