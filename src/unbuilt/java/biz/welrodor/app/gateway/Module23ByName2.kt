/*
 * Finds bean definitions registered under the given name. The type searched is always MixpanelAPI;
 * only the name varies per instance.
 */
package biz.welrodor.app.gateway

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class Module23ByName2(private val koinContext: KoinContext, private val name: String) :
	Function0<List<BeanDefinition<out Any?>>> {

	override fun invoke(): List<BeanDefinition<out Any?>> {
		return koinContext.beanRegistry.searchByName(name, MixpanelAPI::class)
	}
}
