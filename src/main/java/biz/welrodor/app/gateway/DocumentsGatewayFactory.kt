/*
 * Builds a DocumentsGateway when invoked by resolving its api, resources helper, file gateway and
 * analytics gateway from the captured Koin context.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class DocumentsGatewayFactory(private val receiver: Context) : (ParameterProvider) -> DocumentsGateway {
  override fun invoke(it: ParameterProvider): DocumentsGateway = DocumentsGateway(
      api = receiver.get(),
      resourcesHelper = receiver.get(),
      fileGateway = receiver.get(),
      analyticsGateway = receiver.get()
  )
}
