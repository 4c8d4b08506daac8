/*
 * Looks up the bean definitions registered under the stored name with class HistoryDatabaseGateway
 * in Koin's bean registry, querying again on every call.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class HistoryFactoryHistoryDatabaseByName(private val koinContext: KoinContext, private val name: String) :
    Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, clazz = HistoryDatabaseGateway::class)
}
