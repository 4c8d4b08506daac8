/*
 * Finds the bean definitions registered under the given name for PhoneGateway, the same query
 * PhoneGatewayNamedLookup makes.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.gateway.PhoneGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class PhoneGatewayNamedBeans(
  private val context: KoinContext,
  private val name: String
) : Function0<List<BeanDefinition<*>>>
    {
  /**
   * The registry is queried afresh on each invocation.
   */
  override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchByName(name, PhoneGateway::class)
}
