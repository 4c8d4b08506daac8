/*
 * Builds an AppsFlyerAnalyticsGateway around an Android Context that Koin resolves by type. The
 * lookup lists every definition registered for that class, and the resolution parameters are
 * empty.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.AppsFlyerAnalyticsGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class AppsFlyerAnalyticsGatewayFactory(private val dslContext: Context) :
	Function1<ParameterProvider, AppsFlyerAnalyticsGateway> {

	override fun invoke(it: ParameterProvider): AppsFlyerAnalyticsGateway {
		val context = dslContext
		val koinContext = context.koinContext
		val clazz = android.content.Context::class
		// The cast throws if the resolved instance is not an Android Context.
		return AppsFlyerAnalyticsGateway(koinContext.resolveInstance(clazz, Module22EmptyParams3, Module22All4(koinContext, clazz)) as android.content.Context)
	}
}
