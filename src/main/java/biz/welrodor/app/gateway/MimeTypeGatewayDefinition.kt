/*
 * Koin definition that constructs a new MimeTypeGateway on every invocation, without reading the
 * supplied parameters.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.ParameterProvider

internal object MimeTypeGatewayDefinition : Function1<ParameterProvider, MimeTypeGateway> {
    override fun invoke(parameterProvider: ParameterProvider): MimeTypeGateway {
        return MimeTypeGateway()
    }
}
