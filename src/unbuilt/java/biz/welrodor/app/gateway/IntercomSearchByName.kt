/*
 * Searches the Koin bean registry for definitions under the stored name, paired with the
 * IntercomPushClient class, and returns the registry's list as is.
 */
package biz.welrodor.app.gateway

import io.intercom.android.sdk.push.IntercomPushClient
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class IntercomSearchByName(
  private val koinContext: KoinContext,
  private val name: String
) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return koinContext.beanRegistry.searchByName(
      name,
      IntercomPushClient::class
    )
  }
}
