/*
 * Constructs a fresh PrivacyPolicyGateway on every invocation, taking nothing from the parameter
 * provider.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.ParameterProvider

internal object PrivacyPolicyGatewayDefinition : (ParameterProvider) -> PrivacyPolicyGateway {
  override fun invoke(it: ParameterProvider): PrivacyPolicyGateway {
    return PrivacyPolicyGateway()
  }
}
