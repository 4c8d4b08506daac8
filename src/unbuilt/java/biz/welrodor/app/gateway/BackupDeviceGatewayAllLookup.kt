/*
 * Lookup that asks the Koin bean registry for every definition registered for the given class;
 * BackupDeviceGatewayDefinition passes it to resolveInstance.
 */
package biz.welrodor.app.gateway

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class BackupDeviceGatewayAllLookup(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchAll(clazz)
    }
}
