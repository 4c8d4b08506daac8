/*
 * Lookup that searches the Koin bean registry for Context definitions registered under the given
 * name, each time it is invoked.
 */
package biz.welrodor.app.gateway

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class BackupDeviceGatewayContextByName(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, Context::class)
    }
}
