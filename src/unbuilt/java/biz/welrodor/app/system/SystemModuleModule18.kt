/*
 * Builds a GoogleDriveHelper for a Koin definition by resolving, in order, a MimeTypeGateway, a
 * GoogleDriveGateway and the Android Context, then passing them to the constructor in that same
 * order. Each lookup pairs an empty-map supplier with a helper that calls searchAll over the
 * requested class, so no lookup filters candidates by name. The ParameterProvider argument is not
 * read.
 */
package biz.welrodor.app.system

import biz.welrodor.app.gateway.GoogleDriveGateway
import biz.welrodor.app.gateway.MimeTypeGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SystemModuleModule18(private val dslContext: Context) : (ParameterProvider) -> GoogleDriveHelper {
    // Each dependency is resolved from the Koin context the way the inline get() does it.
    override fun invoke(parameters: ParameterProvider): GoogleDriveHelper {
        val koinContext = dslContext.koinContext
        val mimeTypeGatewayClass = MimeTypeGateway::class
        val gateway: MimeTypeGateway = koinContext.resolveInstance(
            mimeTypeGatewayClass,
            SystemModuleModule18Get3,
            SystemModuleModule18Get4(koinContext, mimeTypeGatewayClass)
        )
        val koinContext1 = dslContext.koinContext
        val googleDriveGatewayClass = GoogleDriveGateway::class
        val gateway1: GoogleDriveGateway = koinContext1.resolveInstance(
            googleDriveGatewayClass,
            SystemModuleModule18Get7,
            SystemModuleModule18Get8(koinContext1, googleDriveGatewayClass)
        )
        val koinContext2 = dslContext.koinContext
        // The fully qualified android.content.Context is needed here because the imported Context
        // in this file is the Koin DSL class.
        val contextClass = android.content.Context::class
        val context: android.content.Context = koinContext2.resolveInstance(
            contextClass,
            SystemModuleModule18Get11,
            SystemModuleModule18Get12(koinContext2, contextClass)
        )
        return GoogleDriveHelper(gateway, gateway1, context)
    }
}
