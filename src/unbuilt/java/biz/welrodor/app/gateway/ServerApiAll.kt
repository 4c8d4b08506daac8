/*
 * Returns every bean definition Koin's bean registry holds for the class given at construction,
 * searching again per invocation.
 */
package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

internal class ServerApiAll(private val koinContext: KoinContext, private val clazz: KClass<*>) :
    Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchAll(clazz = clazz)
}
