/*
 * Koin definition that builds the ConnectivityProvider through its createProvider factory, passing
 * one dependency resolved from the calling scope by type.
 */
package di

import biz.welrodor.app.connectivity.ConnectivityProvider
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object ConnectivityProviderDefinition : Function2<Scope, ParametersHolder, ConnectivityProvider> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ConnectivityProvider.createProvider(scope.get())
}
