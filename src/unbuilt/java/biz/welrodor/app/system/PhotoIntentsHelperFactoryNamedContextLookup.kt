/*
 * When invoked, returns the Android Context bean definitions that the Koin registry holds under
 * the name given at construction.
 */
package biz.welrodor.app.system

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class PhotoIntentsHelperFactoryNamedContextLookup(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, Context::class)
    }
}
