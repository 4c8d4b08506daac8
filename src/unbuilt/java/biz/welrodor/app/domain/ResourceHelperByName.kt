/*
 * Searches the Koin bean registry for ResourceHelper definitions bound to the stored name. It
 * returns the matches each time it is invoked.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.system.ResourceHelper
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class ResourceHelperByName(

    private val koinContext: KoinContext,

    private val name: String

) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, ResourceHelper::class)
}
