/*
 * Builds a UserGateway for Koin by resolving one SharedPreferences instance from the same Koin
 * context. The lookup pairs an empty parameter map with a search over all SharedPreferences
 * definitions present at call time.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class UserGatewayProvider(
    private val context: Context
) : (ParameterProvider) -> UserGateway {

    /**
     * The Koin parameters p are ignored, and each call constructs a new UserGateway.
     */
    override fun invoke(p: ParameterProvider): UserGateway = UserGateway(
        preferences = this.context.koinContext.resolveInstance<SharedPreferences>(SharedPreferences::class, UserGatewayPreferencesEmptyParams, UserGatewayPreferencesSearchAll(this.context.koinContext, SharedPreferences::class))
    )
}
