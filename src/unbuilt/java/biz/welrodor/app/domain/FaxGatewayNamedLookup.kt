/*
 * Finds the bean definitions registered under the given name for FaxGateway in the Koin bean
 * registry.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.gateway.FaxGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class FaxGatewayNamedLookup(
  private val context: KoinContext,
  private val name: String
) : Function0<List<BeanDefinition<*>>> {
  /**
   * The registry is queried afresh on each invocation.
   */
  override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchByName(name, FaxGateway::class)
}
