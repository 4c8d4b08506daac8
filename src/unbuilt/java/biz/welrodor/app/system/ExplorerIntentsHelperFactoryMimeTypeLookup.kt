/*
 * When invoked, returns the MimeTypeGateway bean definitions that the Koin registry holds under
 * the name given at construction.
 */
package biz.welrodor.app.system

import biz.welrodor.app.gateway.MimeTypeGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ExplorerIntentsHelperFactoryMimeTypeLookup(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, MimeTypeGateway::class)
    }
}
