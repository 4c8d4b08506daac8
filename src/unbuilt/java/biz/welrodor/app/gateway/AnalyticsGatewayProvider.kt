/*
 * Builds an AnalyticsGatewayImpl for Koin by resolving its three analytics gateways from the same
 * Koin context. The gateways are resolved in order: Firebase, then AppsFlyer, then Mixpanel. Each
 * resolution pairs an empty parameter map with a search that lists every definition registered for
 * that gateway's class. Which instance is injected therefore depends on what the registry holds
 * when invoke runs.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGatewayImpl
import biz.welrodor.app.gateway.analytics.AppsFlyerAnalyticsGateway
import biz.welrodor.app.gateway.analytics.FirebaseAnalyticsGateway
import biz.welrodor.app.gateway.analytics.MixpanelAnalyticsGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class AnalyticsGatewayProvider(
    private val context: Context
) : (ParameterProvider) -> AnalyticsGateway {

    /**
     * The Koin parameters p are ignored. Named arguments are evaluated in the order written, so a
     * failure in the Firebase lookup stops the call before the AppsFlyer and Mixpanel lookups run.
     */
    override fun invoke(p: ParameterProvider): AnalyticsGateway = AnalyticsGatewayImpl(
        firebaseGateway = this.context.koinContext.resolveInstance<FirebaseAnalyticsGateway>(FirebaseAnalyticsGateway::class, FirebaseEmptyParams, FirebaseSearchAll(this.context.koinContext, FirebaseAnalyticsGateway::class)),
        appsFlyerGateway = this.context.koinContext.resolveInstance<AppsFlyerAnalyticsGateway>(AppsFlyerAnalyticsGateway::class, AppsFlyerEmptyParams, AppsFlyerSearchAll(this.context.koinContext, AppsFlyerAnalyticsGateway::class)),
        mixpanelGateway = this.context.koinContext.resolveInstance<MixpanelAnalyticsGateway>(MixpanelAnalyticsGateway::class, MixpanelEmptyParams, MixpanelSearchAll(this.context.koinContext, MixpanelAnalyticsGateway::class))
    )
}
