/*
 * Lists every bean definition registered for the given class. The Koin registry is queried at call
 * time, and UserGatewayProvider uses it to resolve SharedPreferences.
 */
package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class UserGatewayPreferencesSearchAll(private val koinContext: KoinContext, private val clazz: KClass<*>): () -> List<BeanDefinition<*>> {

    override fun invoke(): List<BeanDefinition<*>> = this.koinContext.beanRegistry.searchAll(this.clazz)
}
