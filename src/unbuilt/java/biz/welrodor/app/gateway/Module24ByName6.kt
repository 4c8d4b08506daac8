/*
 * Finds bean definitions registered under the given name. The type searched is always
 * AppsFlyerAnalyticsGateway, so a match requires both the name and that type.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.AppsFlyerAnalyticsGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class Module24ByName6(private val koinContext: KoinContext, private val name: String) :
	Function0<List<BeanDefinition<out Any?>>> {

	override fun invoke(): List<BeanDefinition<out Any?>> {
		return koinContext.beanRegistry.searchByName(name, AppsFlyerAnalyticsGateway::class)
	}
}
