/*
 * Deferred lookup that, when invoked, asks the Koin bean registry for the AnalyticsGateway
 * definitions registered under the stored name.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

private class AnalyticsGatewayByNameSearch(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke() = koinContext.beanRegistry.searchByName(name, AnalyticsGateway::class)
}
