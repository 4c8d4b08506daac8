/*
 * Lists every bean definition registered for the class it was built with, by calling the Koin
 * registry's searchAll anew on each invocation.
 */
package biz.welrodor.app.system

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class SystemModuleModule17Get8(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : Function0<List<BeanDefinition<*>>> {
    override operator fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchAll(clazz)
    }
}
