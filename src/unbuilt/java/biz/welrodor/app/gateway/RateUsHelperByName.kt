/*
 * Lists the bean definitions registered under the given name for ResourceHelper. The type is fixed
 * and only the name varies, and the registry is queried at each call.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.system.ResourceHelper
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class RateUsHelperByName(private val koinContext: KoinContext, private val name: String): () -> List<BeanDefinition<*>> {

    override fun invoke(): List<BeanDefinition<*>> = this.koinContext.beanRegistry.searchByName(this.name, ResourceHelper::class)
}
