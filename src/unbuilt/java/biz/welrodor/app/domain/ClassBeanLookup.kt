package biz.welrodor.app.domain

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

// Finds every bean definition registered for the given class.
internal class ClassBeanLookup(
  private val context: KoinContext,
  private val clazz: KClass<*>
) : Function0<List<BeanDefinition<*>>> {
  /**
   * Ignores bean names, so every definition for the class is returned; an unregistered class gives
   * an empty list.
   */
  override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchAll(clazz)
}
