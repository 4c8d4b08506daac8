package biz.welrodor.app.gateway

import biz.welrodor.app.database.LanreRoDao
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Finds the LanreRoDao beans registered under the given name, for resolving by name.
 */
class LanreRoDaoByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {

    override fun invoke() = koinContext.beanRegistry.searchByName(name, LanreRoDao::class)
}
