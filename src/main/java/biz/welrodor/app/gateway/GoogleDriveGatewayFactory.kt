/*
 * Builds a GoogleDriveGateway when invoked, resolving its context and file gateway from the
 * captured Koin context.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class GoogleDriveGatewayFactory(private val receiver: Context) : (ParameterProvider) -> GoogleDriveGateway {
  override fun invoke(it: ParameterProvider): GoogleDriveGateway = GoogleDriveGateway(
      context = receiver.get(),
      fileGateway = receiver.get()
  )
}
