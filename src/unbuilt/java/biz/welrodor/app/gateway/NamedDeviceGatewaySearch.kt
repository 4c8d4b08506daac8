/*
 * Lists the bean definitions registered under the given name for DeviceGateway. The registry is
 * queried again each time this is invoked.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.device.DeviceGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedDeviceGatewaySearch(private val koinContext : KoinContext, private val name : String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>>
        = koinContext.beanRegistry.searchByName(name, DeviceGateway::class)
}
