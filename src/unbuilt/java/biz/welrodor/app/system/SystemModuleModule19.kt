package biz.welrodor.app.system

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Koin definition factory for NetworkHelper, which needs only the Android Context.
 */
internal class SystemModuleModule19(private val dslContext: Context) : (ParameterProvider) -> NetworkHelper {

    // The Android context is resolved from the Koin context the way the inline get() does it.
    override fun invoke(parameters: ParameterProvider): NetworkHelper {
        val koinContext = dslContext.koinContext
        val contextClass = android.content.Context::class
        // Unnamed lookup: Get4 searches every Context definition, and Get3 supplies empty
        // parameters.
        val context: android.content.Context = koinContext.resolveInstance(
            contextClass,
            SystemModuleModule19Get3,
            SystemModuleModule19Get4(koinContext, contextClass)
        )
        return NetworkHelper(context)
    }
}
