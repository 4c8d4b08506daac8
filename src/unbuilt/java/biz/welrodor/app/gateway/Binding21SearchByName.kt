/*
 * Asks the Koin bean registry for definitions under the stored name, paired with the Android
 * Context class, and returns that list directly.
 */
package biz.welrodor.app.gateway

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class Binding21SearchByName(
  private val koinContext: KoinContext,
  private val name: String
) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return koinContext.beanRegistry.searchByName(
      name,
      Context::class
    )
  }
}
