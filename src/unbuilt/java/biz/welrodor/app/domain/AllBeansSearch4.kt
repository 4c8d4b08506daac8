/*
 * Deferred lookup that, when invoked, returns the bean definitions the Koin registry finds for the
 * stored class.
 */
package biz.welrodor.app.domain

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

private class AllBeansSearch4(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    override fun invoke() = koinContext.beanRegistry.searchAll(clazz)
}
