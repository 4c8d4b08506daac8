/*
 * When invoked, returns the Koin bean definitions registered under the given name with type
 * FileGateway.
 */
package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class DocumentsFileGatewayByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(name, FileGateway::class)
}
