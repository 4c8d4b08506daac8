/*
 * Finds bean definitions registered under the given name. The type searched is always Android
 * Context; only the name varies per instance.
 */
package biz.welrodor.app.gateway

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class Module22ByName2(private val koinContext: KoinContext, private val name: String) :
	Function0<List<BeanDefinition<out Any?>>> {

	override fun invoke(): List<BeanDefinition<out Any?>> {
		return koinContext.beanRegistry.searchByName(name, Context::class)
	}
}
