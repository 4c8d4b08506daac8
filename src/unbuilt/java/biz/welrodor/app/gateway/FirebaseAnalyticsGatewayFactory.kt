/*
 * Builds a FirebaseAnalyticsGateway around an Android Context that Koin resolves by type. The
 * parameter supplier and the definition lookup are both passed in ready-made.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.FirebaseAnalyticsGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class FirebaseAnalyticsGatewayFactory(private val dslContext: Context) :
	Function1<ParameterProvider, FirebaseAnalyticsGateway> {

	override fun invoke(it: ParameterProvider): FirebaseAnalyticsGateway {
		val context = dslContext
		val koinContext = context.koinContext
		val clazz = android.content.Context::class
		// The cast throws if the resolved instance is not an Android Context.
		return FirebaseAnalyticsGateway(koinContext.resolveInstance(clazz, Module21EmptyParams3, Module21All4(koinContext, clazz)) as android.content.Context)
	}
}
