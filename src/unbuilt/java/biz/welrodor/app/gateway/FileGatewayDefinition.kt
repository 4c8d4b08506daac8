/*
 * Koin definition that builds a FileGateway around an Android Context resolved from the Koin
 * context, using an empty parameter map and a lookup of all Context definitions. The parameter
 * provider is not consulted, and the cast throws if the resolved instance is not a Context.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class FileGatewayDefinition(
    private val dslContext: Context
) : Function1<ParameterProvider, FileGateway> {
    override fun invoke(parameterProvider: ParameterProvider): FileGateway {
        val koinContext = dslContext.koinContext
        val clazz = android.content.Context::class
        return FileGateway(
            koinContext.resolveInstance(
                clazz,
                FileGatewayEmptyParams,
                FileGatewayAllLookup(koinContext, clazz)
            ) as android.content.Context
        )
    }
}
