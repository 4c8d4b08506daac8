/*
 * When invoked, searches the Koin bean registry for definitions registered under the given name
 * with type AnalyticsGateway and returns them as a list.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class DocumentsAnalyticsGatewayByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(name, AnalyticsGateway::class)
}
