/*
 * Looks up GoogleDriveGateway bean definitions by the stored name in the Koin registry, repeating
 * the search each time it is invoked.
 */
package biz.welrodor.app.system

import biz.welrodor.app.gateway.GoogleDriveGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SystemModuleModule18Get6(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override operator fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(
            name,
            GoogleDriveGateway::class
        )
    }
}
