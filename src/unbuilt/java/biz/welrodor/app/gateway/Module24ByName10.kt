/*
 * Finds bean definitions registered under the given name. The type searched is always
 * MixpanelAnalyticsGateway, so a match requires both name and type.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.MixpanelAnalyticsGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class Module24ByName10(private val koinContext: KoinContext, private val name: String) :
	Function0<List<BeanDefinition<out Any?>>> {

	override fun invoke(): List<BeanDefinition<out Any?>> {
		return koinContext.beanRegistry.searchByName(name, MixpanelAnalyticsGateway::class)
	}
}
