/*
 * Builds a MixpanelAnalyticsGateway around the MixpanelAPI instance that Koin resolves by its
 * class. The lookup lists every definition registered for MixpanelAPI, and the resolution
 * parameters are empty.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.MixpanelAnalyticsGateway
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class MixpanelAnalyticsGatewayFactory(private val dslContext: Context) :
	Function1<ParameterProvider, MixpanelAnalyticsGateway> {

	override fun invoke(it: ParameterProvider): MixpanelAnalyticsGateway {
		val context = dslContext
		val koinContext = context.koinContext
		val clazz = MixpanelAPI::class
		// The cast throws if Koin returns anything other than a MixpanelAPI.
		return MixpanelAnalyticsGateway(koinContext.resolveInstance(clazz, Module23EmptyParams3, Module23All4(koinContext, clazz)) as MixpanelAPI)
	}
}
