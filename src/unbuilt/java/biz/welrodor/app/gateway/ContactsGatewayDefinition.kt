/*
 * Builds a ContactsGateway around the Android Context that Koin resolves with empty parameters and
 * a search over all definitions of that class. The receiver is Koin's own DSL Context, so the
 * Android Context type is written with its full name.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ContactsGatewayDefinition(
  private val receiver: Context
) : (ParameterProvider) -> ContactsGateway {
  override fun invoke(it: ParameterProvider): ContactsGateway {
    val definleSpace = receiver
    val context = definleSpace.koinContext.resolveInstance(
      android.content.Context::class,
      ContactsEmptyParameters,
      Binding21SearchAll(definleSpace.koinContext, android.content.Context::class)
    ) as android.content.Context
    return ContactsGateway(
      context
    )
  }
}
