/*
 * Finds the bean definitions registered under the given name for ClearFaxInteractor in the Koin
 * bean registry.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.fax.ClearFaxInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class ClearFaxInteractorNamedLookup(
  private val context: KoinContext,
  private val name: String
) : Function0<List<BeanDefinition<*>>> {
  /**
   * Nothing is cached; the registry is queried again on each invocation.
   */
  override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchByName(name, ClearFaxInteractor::class)
}
