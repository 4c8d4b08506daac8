package biz.welrodor.app.ui.lanrero

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Lazy lookup: the registry is searched each time this is invoked, not at construction.
 */
class LanreRoPmSearch(private val context : KoinContext, private val name : String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        // Matches by both name and the LanreRoPm type.
        return context.beanRegistry.searchByName(name, LanreRoPm::class)
    }
}
