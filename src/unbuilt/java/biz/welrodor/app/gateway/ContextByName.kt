/*
 * Lists the bean definitions registered under the given name for the Android Context type. This is
 * android.content.Context, not Koin's DSL Context. The registry is queried at each call.
 */
package biz.welrodor.app.gateway

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ContextByName(private val koinContext: KoinContext, private val name: String): () -> List<BeanDefinition<*>> {

    override fun invoke(): List<BeanDefinition<*>> = this.koinContext.beanRegistry.searchByName(this.name, Context::class)
}
