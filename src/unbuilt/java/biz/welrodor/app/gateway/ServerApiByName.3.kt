/*
 * Searches the Koin bean registry by name, limited to ServerApi, each time it is invoked.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.network.ServerApi
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ServerApiByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {

    override fun invoke() = koinContext.beanRegistry.searchByName(name, ServerApi::class)
}
