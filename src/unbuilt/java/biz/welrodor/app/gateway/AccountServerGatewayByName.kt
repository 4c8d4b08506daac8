/*
 * When invoked, searches the Koin bean registry for definitions registered under the given name
 * with type AccountServerGateway and returns them as a list.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.account.AccountServerGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AccountServerGatewayByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(name, AccountServerGateway::class)
}
