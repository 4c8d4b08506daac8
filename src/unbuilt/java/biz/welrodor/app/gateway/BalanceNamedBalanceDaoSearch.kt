/*
 * Lists the bean definitions the registry holds under the given name for BalanceDao. The registry
 * is queried again on each invoke rather than cached.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.database.BalanceDao
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class BalanceNamedBalanceDaoSearch(private val koinContext : KoinContext, private val name : String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>>
        = koinContext.beanRegistry.searchByName(name, BalanceDao::class)
}
