/*
 * Searches Koin's bean registry for the definitions registered under the stored name as
 * HistoryServerGateway, doing a fresh lookup on each invocation.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.history.HistoryServerGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class HistoryFactoryHistoryServerByName(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, clazz = HistoryServerGateway::class)
}
