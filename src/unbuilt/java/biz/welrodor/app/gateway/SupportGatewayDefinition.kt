/*
 * Assembles the support gateway from two dependencies that Koin resolves in turn, an
 * IntercomPushClient and then a DeviceGateway. Each lookup uses empty parameters and a search
 * across all definitions of its class.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.device.DeviceGateway
import io.intercom.android.sdk.push.IntercomPushClient
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SupportGatewayDefinition(
  private val receiver: Context
) : (ParameterProvider) -> SupportGateway {
  override fun invoke(it: ParameterProvider): SupportGateway {
    val client =
        receiver.koinContext.resolveInstance(
      IntercomPushClient::class,
      IntercomEmptyParameters,
      Binding21SearchAll(receiver.koinContext, IntercomPushClient::class)
    ) as IntercomPushClient
    val gateway =
        receiver.koinContext.resolveInstance(DeviceGateway::class, DeviceEmptyParameters,
        Binding21SearchAll(receiver.koinContext, DeviceGateway::class)) as DeviceGateway
    // Callers see only SupportGateway, while the object returned is the Intercom-backed
    // implementation.
    return IntercomSupportGateway(
      client,
      gateway
    )
  }
}
