/*
 * Asks the Koin registry, on every invocation, for all bean definitions registered under the
 * stored class; SystemModuleModule18 uses it for the Context lookup.
 */
package biz.welrodor.app.system

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class SystemModuleModule18Get12(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : Function0<List<BeanDefinition<*>>> {
    override operator fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchAll(clazz)
    }
}
