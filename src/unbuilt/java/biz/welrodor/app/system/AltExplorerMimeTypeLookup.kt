/*
 * Holds a Koin context and a bean name, and when invoked asks the bean registry for the
 * MimeTypeGateway definitions registered under that name.
 */
package biz.welrodor.app.system

import biz.welrodor.app.gateway.MimeTypeGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AltExplorerMimeTypeLookup(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, MimeTypeGateway::class)
    }
}
