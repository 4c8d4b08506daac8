/*
 * Creates a PermissionsHelper with no dependencies and ignores the Koin parameter provider it is
 * given.
 */
package biz.welrodor.app.system

import org.koin.dsl.context.ParameterProvider

internal object PermissionsHelperFactory : Function1<ParameterProvider, PermissionsHelper> {
    override fun invoke(it: ParameterProvider): PermissionsHelper {
        return PermissionsHelper()
    }
}
