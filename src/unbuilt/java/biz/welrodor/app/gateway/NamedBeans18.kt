/*
 * Asks the Koin bean registry for definitions with the name given at construction and type
 * AnalyticsGateway, searching again on every call.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedBeans18(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, AnalyticsGateway::class)
}
