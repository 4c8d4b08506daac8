/*
 * Deferred lookup that, when invoked, asks the Koin bean registry for DeviceGateway definitions
 * registered under the stored name.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.gateway.device.DeviceGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

private class DeviceGatewayByNameSearch(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke() = koinContext.beanRegistry.searchByName(name, DeviceGateway::class)
}
