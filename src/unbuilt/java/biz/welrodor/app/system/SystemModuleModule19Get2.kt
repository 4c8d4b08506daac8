/*
 * Looks up android.content.Context bean definitions under the stored name in the Koin registry,
 * with a fresh search on each invocation.
 */
package biz.welrodor.app.system

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SystemModuleModule19Get2(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override operator fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(
            name,
            Context::class
        )
    }
}
