/*
 * Returns the bean definitions registered under the given name for ResourceHelper, reading the
 * Koin registry on each invoke.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.system.ResourceHelper
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ResourceHelperByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {

    override fun invoke() = koinContext.beanRegistry.searchByName(name, ResourceHelper::class)
}
