package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

// Finds every bean definition registered for the given class.
internal class Binding21SearchAll(
  private val koinContext: KoinContext,
  private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {

  /**
   * Matches by type only; names are ignored, so every definition of clazz is returned.
   */
  override operator fun invoke(): List<BeanDefinition<*>> {
    return koinContext.beanRegistry.searchAll(clazz)
  }
}
