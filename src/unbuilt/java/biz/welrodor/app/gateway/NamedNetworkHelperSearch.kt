/*
 * Lists the bean definitions registered under the given name for NetworkHelper. The search runs
 * again on every invoke.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.system.NetworkHelper
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedNetworkHelperSearch(private val koinContext : KoinContext, private val name : String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>>
        = koinContext.beanRegistry.searchByName(name, NetworkHelper::class)
}
