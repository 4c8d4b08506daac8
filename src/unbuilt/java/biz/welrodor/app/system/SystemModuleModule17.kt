/*
 * Builds a GalleryIntentsHelper for a Koin definition. When invoked, it looks up a MimeTypeGateway
 * and then a ResourceHelper in the Koin context, and passes both to the constructor in that order.
 * The incoming parameters are not read.
 */
package biz.welrodor.app.system

import biz.welrodor.app.gateway.MimeTypeGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Holds only the DSL context and reaches its koinContext inside invoke, so both lookups run again
 * on every call rather than once at construction.
 */
internal class SystemModuleModule17(
    private val dslContext: Context
) : (ParameterProvider) -> GalleryIntentsHelper {

    // Each dependency is resolved from the Koin context the way the inline get() does it.
    override fun invoke(parameters: ParameterProvider): GalleryIntentsHelper {
        val koinContext = dslContext.koinContext
        val mimeTypeGatewayClass = MimeTypeGateway::class
        val gateway: MimeTypeGateway = koinContext.resolveInstance(
            mimeTypeGatewayClass,
            SystemModuleModule17Get3,
            SystemModuleModule17Get4(koinContext, mimeTypeGatewayClass)
        )
        val koinContext1 = dslContext.koinContext
        val resourceHelperClass = ResourceHelper::class
        val helper: ResourceHelper = koinContext1.resolveInstance(
            resourceHelperClass,
            SystemModuleModule17Get7,
            SystemModuleModule17Get8(koinContext1, resourceHelperClass)
        )
        return GalleryIntentsHelper(gateway, helper)
    }
}
