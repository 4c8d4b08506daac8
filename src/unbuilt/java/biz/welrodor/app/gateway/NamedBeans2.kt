/*
 * Searches the bean registry by the stored name, restricted to ServerApi, and returns the matching
 * definitions each time it is invoked.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.network.ServerApi
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedBeans2(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, ServerApi::class)
}
