/*
 * Lists every bean definition that Koin's registry holds for the class supplied at construction,
 * each time invoked.
 */
package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class Module24All4(private val koinContext: KoinContext, private val clazz: KClass<*>) :
	Function0<List<BeanDefinition<out Any?>>> {

	override fun invoke(): List<BeanDefinition<out Any?>> {
		return koinContext.beanRegistry.searchAll(clazz)
	}
}
