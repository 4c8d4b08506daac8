/*
 * Builds a RateUsGateway for Koin by resolving its two dependencies from one Koin context,
 * SharedPreferences first and then ResourceHelper. Each lookup pairs an empty parameter map with a
 * search over all definitions registered for that type. The registry contents at call time
 * therefore decide which instances are injected.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import biz.welrodor.app.system.ResourceHelper
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class RateUsGatewayProvider(
    private val context: Context
) : (ParameterProvider) -> RateUsGateway {

    /**
     * The Koin parameters p are ignored, and each call constructs a new RateUsGateway.
     */
    override fun invoke(p: ParameterProvider): RateUsGateway = RateUsGateway(
        preferences = this.context.koinContext.resolveInstance<SharedPreferences>(SharedPreferences::class, RateUsPreferencesEmptyParams, RateUsPreferencesSearchAll(this.context.koinContext, SharedPreferences::class)),
        resourceHelper = this.context.koinContext.resolveInstance<ResourceHelper>(ResourceHelper::class, RateUsHelperEmptyParams, RateUsHelperSearchAll(this.context.koinContext, ResourceHelper::class))
    )
}
