/*
 * Builds a CountryGateway from a Koin Context. On each invocation it resolves ResourceHelper and
 * then SharedPreferences by class, with an empty property map and every definition registered for
 * that class as candidates.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import biz.welrodor.app.system.ResourceHelper
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Resolves the resource helper and the preferences from Koin to build the gateway
internal class CountryGatewayFactory(private val context: Context) : Function1<ParameterProvider, CountryGateway> {

    /**
     * The ParameterProvider is ignored, and a resolved object of the wrong type makes the cast
     * throw ClassCastException.
     */
    override fun invoke(it: ParameterProvider) = CountryGateway(context.koinContext.resolveInstance(ResourceHelper::class, ResourceHelperEmptyProperties, ResourceHelperAll(context.koinContext, ResourceHelper::class)) as ResourceHelper, context.koinContext.resolveInstance(SharedPreferences::class, SharedPreferencesEmptyProperties, SharedPreferencesAll(context.koinContext, SharedPreferences::class)) as SharedPreferences)
}
