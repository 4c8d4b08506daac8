/*
 * Lists every bean definition that Koin's bean registry holds for the class given at construction,
 * running the search again on each call.
 */
package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

internal class HistoryFactoryAccountGatewayAll(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchAll(clazz = clazz)
}
