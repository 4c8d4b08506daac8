/*
 * Returns all bean definitions the Koin registry holds for the stored class; SystemModuleModule19
 * passes it when resolving the Android context.
 */
package biz.welrodor.app.system

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class SystemModuleModule19Get4(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : Function0<List<BeanDefinition<*>>> {
    override operator fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchAll(clazz)
    }
}
