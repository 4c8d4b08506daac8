/*
 * Lists the bean definitions the registry holds under the given name for DeviceGateway. The search
 * runs anew on every invoke.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.device.DeviceGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class BalanceNamedDeviceGatewaySearch(private val koinContext : KoinContext, private val name : String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>>
        = koinContext.beanRegistry.searchByName(name, DeviceGateway::class)
}
