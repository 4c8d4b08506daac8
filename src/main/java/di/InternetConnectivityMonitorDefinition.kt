/*
 * Koin definition that constructs InternetConnectivityMonitor; its one constructor argument is
 * looked up in the scope by the parameter's type.
 */
package di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import utils.InternetConnectivityMonitor

internal object InternetConnectivityMonitorDefinition : Function2<Scope, ParametersHolder, InternetConnectivityMonitor> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        InternetConnectivityMonitor(scope.get())
}
