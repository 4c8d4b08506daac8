/*
 * Builds an ExplorerIntentsHelper by resolving its two dependencies from the Koin context of the
 * module it was created with. For each, resolveInstance receives the target class, an empty
 * parameter supplier and a search over that class's definitions, and both lookups run again on
 * every invoke.
 */
package biz.welrodor.app.system

import biz.welrodor.app.gateway.MimeTypeGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ExplorerIntentsHelperFactory(private val receiver: Context) :
    Function1<ParameterProvider, ExplorerIntentsHelper> {
    override fun invoke(it: ParameterProvider): ExplorerIntentsHelper {
        val koinContext = receiver.koinContext
        val mimeTypeClass = MimeTypeGateway::class
        // The gateway is resolved first, and its result is the first argument of
        // ExplorerIntentsHelper.
        val gateway: MimeTypeGateway = koinContext.resolveInstance(mimeTypeClass,
            ExplorerIntentsHelperFactoryEmptyParams2,
            ExplorerIntentsHelperFactorySearchAll(koinContext, mimeTypeClass))
        val koinContext1 = receiver.koinContext
        val resourceClass = ResourceHelper::class
        val helper: ResourceHelper = koinContext1.resolveInstance(resourceClass,
            ExplorerIntentsHelperFactoryEmptyParams4,
            ExplorerIntentsHelperFactorySearchAll2(koinContext1, resourceClass))
        return ExplorerIntentsHelper(gateway, helper)
    }
}
