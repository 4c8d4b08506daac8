/*
 * Builds a new ShareGateway on each call and ignores the Koin parameters. ShareGatewayRegistration
 * registers this object as the factory of a singleton definition.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.ParameterProvider

internal object ShareGatewayProvider : (ParameterProvider) -> ShareGateway {

    override fun invoke(p: ParameterProvider): ShareGateway = ShareGateway()
}
