/*
 * Builds a PhotoIntentsHelper around an Android Context resolved from the module's Koin context,
 * passing an empty parameter supplier and a search over all Context definitions.
 */
package biz.welrodor.app.system

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class PhotoIntentsHelperFactory(private val receiver: Context) :
    Function1<ParameterProvider, PhotoIntentsHelper> {
    override fun invoke(it: ParameterProvider): PhotoIntentsHelper {
        val koinContext = receiver.koinContext
        // The Android class is written in full because the imported Context here is Koin's DSL
        // context.
        val clazz = android.content.Context::class
        val context: android.content.Context = koinContext.resolveInstance(clazz,
            PhotoIntentsHelperFactoryEmptyParams2,
            PhotoIntentsHelperFactorySearchAll(koinContext, clazz))
        return PhotoIntentsHelper(context)
    }
}
