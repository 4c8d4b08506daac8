/*
 * Builds CreateAndSendFaxServiceImpl for Koin from two dependencies, each resolved from the scope
 * by the type of its constructor parameter.
 */
package di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import sending.create_and_send.CreateAndSendFaxServiceImpl

internal object CreateAndSendFaxServiceDefinition : Function2<Scope, ParametersHolder, CreateAndSendFaxServiceImpl> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        CreateAndSendFaxServiceImpl(scope.get(), scope.get())
}
