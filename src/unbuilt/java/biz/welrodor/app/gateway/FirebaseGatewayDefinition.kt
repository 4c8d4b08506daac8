/*
 * Builds a FirebaseGateway from two dependencies that Koin resolves in turn, first
 * SharedPreferences and then ServerApi. Each lookup passes its own empty parameter map and a
 * search over every definition of its class. Each result is cast to the expected type, which
 * throws if Koin returns a different type.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import biz.welrodor.app.network.ServerApi
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class FirebaseGatewayDefinition(
  private val receiver: Context
) : (ParameterProvider) -> FirebaseGateway {
  override fun invoke(it: ParameterProvider): FirebaseGateway {
    val preferences = receiver.koinContext.resolveInstance(
      SharedPreferences::class,
      Binding21Defaults,
      Binding21SearchAll(receiver.koinContext, SharedPreferences::class)
    ) as SharedPreferences
    val api = receiver.koinContext.resolveInstance(
      ServerApi::class,
      Binding21DefaultsTwo,
      Binding21SearchAll(receiver.koinContext, ServerApi::class)
    ) as ServerApi
    return FirebaseGateway(
      preferences,
      api
    )
  }
}
