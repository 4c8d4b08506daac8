/*
 * When invoked, searches the Koin bean registry for definitions registered under the given name
 * with type ResourceHelper and returns them.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.system.ResourceHelper
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class DocumentsResourceHelperByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(name, ResourceHelper::class)
}
