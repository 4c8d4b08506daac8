/*
 * Asks the Koin bean registry for definitions matching the stored name together with the
 * DeviceGateway class, and returns the registry's list as is.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.device.DeviceGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class DeviceSearchByName(
  private val koinContext: KoinContext,
  private val name: String
) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return koinContext.beanRegistry.searchByName(
      name,
      DeviceGateway::class
    )
  }
}
