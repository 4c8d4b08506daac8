/*
 * Builds a ContactIntentsHelper without dependencies and ignores the Koin parameter provider it
 * receives.
 */
package biz.welrodor.app.system

import org.koin.dsl.context.ParameterProvider

internal object ContactIntentsHelperFactory : Function1<ParameterProvider, ContactIntentsHelper> {
    override fun invoke(it: ParameterProvider): ContactIntentsHelper {
        return ContactIntentsHelper()
    }
}
