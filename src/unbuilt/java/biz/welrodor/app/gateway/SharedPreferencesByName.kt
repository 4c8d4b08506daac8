/*
 * Searches the bean registry on each invoke for definitions with the given name, restricted to
 * SharedPreferences.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SharedPreferencesByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {

    override fun invoke() = koinContext.beanRegistry.searchByName(name, SharedPreferences::class)
}
