/*
 * Queries the Koin registry for definitions under the given name with type Moshi; the search
 * repeats on every invocation.
 */
package biz.welrodor.app.gateway

import com.squareup.moshi.Moshi
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedBeans22(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, Moshi::class)
}
