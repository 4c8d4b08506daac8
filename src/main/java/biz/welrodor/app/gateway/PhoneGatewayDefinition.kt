/*
 * Koin definition that constructs a new PhoneGateway on every invocation, without reading the
 * supplied parameters.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.ParameterProvider

internal object PhoneGatewayDefinition : Function1<ParameterProvider, PhoneGateway> {
    override fun invoke(parameterProvider: ParameterProvider): PhoneGateway {
        return PhoneGateway()
    }
}
