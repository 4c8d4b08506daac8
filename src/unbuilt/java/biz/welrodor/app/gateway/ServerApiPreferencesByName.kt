/*
 * Lookup that searches the Koin bean registry for SharedPreferences definitions registered under
 * the given name, each time it is invoked.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ServerApiPreferencesByName(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, SharedPreferences::class)
    }
}
