/*
 * Builds an OutIntentsHelper from the Android application object held by the module's Koin
 * context, leaving the parameter provider unused.
 */
package biz.welrodor.app.system

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class OutIntentsHelperFactory(private val receiver: Context) : Function1<ParameterProvider, OutIntentsHelper> {
    override fun invoke(it: ParameterProvider): OutIntentsHelper {
        return OutIntentsHelper(receiver.androidApplication())
    }
}
