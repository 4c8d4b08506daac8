/*
 * Searches the Koin bean registry by the stored name for ResourceHelper definitions, running the
 * search only when invoked.
 */
package biz.welrodor.app.system

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AltExplorerResourceLookup(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, ResourceHelper::class)
    }
}
