/*
 * Lists every bean definition registered for the given class. AccountGatewayFactory uses it for
 * NetworkHelper.
 */
package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class SearchAllBeansA(private val koinContext : KoinContext, private val clazz : KClass<*>) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>>
        = koinContext.beanRegistry.searchAll(clazz)
}
