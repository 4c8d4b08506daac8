/*
 * Supplies the Koin bean definitions for the given class; CountryGatewayFactory passes
 * ResourceHelper.
 */
package biz.welrodor.app.gateway

import kotlin.reflect.KClass
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ResourceHelperAll(private val koinContext: KoinContext, private val clazz: KClass<*>) : Function0<List<BeanDefinition<*>>> {

    override fun invoke() = koinContext.beanRegistry.searchAll(clazz)
}
