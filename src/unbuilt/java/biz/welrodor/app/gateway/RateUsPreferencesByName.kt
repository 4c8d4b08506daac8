/*
 * Lists the bean definitions registered under the given name for SharedPreferences. The type is
 * fixed and only the name varies, and the registry is queried at each call.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class RateUsPreferencesByName(private val koinContext: KoinContext, private val name: String): () -> List<BeanDefinition<*>> {

    override fun invoke(): List<BeanDefinition<*>> = this.koinContext.beanRegistry.searchByName(this.name, SharedPreferences::class)
}
