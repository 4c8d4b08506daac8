/*
 * Re-runs the registry's searchAll for its stored class each call; paired with the AccountGateway
 * lookup.
 */
package biz.welrodor.app.gateway

import kotlin.reflect.KClass
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AllBeans8(private val koinContext: KoinContext, private val clazz: KClass<*>) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
