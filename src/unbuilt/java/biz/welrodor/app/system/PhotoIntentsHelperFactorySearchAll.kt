/*
 * PhotoIntentsHelperFactory uses this to list all registry definitions for the Android Context
 * whenever the function is invoked.
 */
package biz.welrodor.app.system

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class PhotoIntentsHelperFactorySearchAll(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchAll(clazz)
    }
}
