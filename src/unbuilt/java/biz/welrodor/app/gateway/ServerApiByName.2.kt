/*
 * Fetches the bean definitions registered under the stored name with class ServerApi from Koin's
 * bean registry, looking them up anew on every call.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.network.ServerApi
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class ServerApiByName(private val koinContext: KoinContext, private val name: String) :
    Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, clazz = ServerApi::class)
}
