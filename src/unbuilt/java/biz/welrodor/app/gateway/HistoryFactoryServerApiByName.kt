/*
 * Queries Koin's bean registry for the definitions registered under the given name as ServerApi,
 * running the search anew each time.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.network.ServerApi
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class HistoryFactoryServerApiByName(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, clazz = ServerApi::class)
}
