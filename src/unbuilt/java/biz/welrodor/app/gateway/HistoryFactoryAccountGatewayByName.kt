/*
 * Finds the bean definitions registered under the given name for AccountGateway in Koin's bean
 * registry, repeating the lookup on every invocation rather than storing a result.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.account.AccountGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class HistoryFactoryAccountGatewayByName(
    private val koinContext: KoinContext,
    private val name: String
) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, clazz = AccountGateway::class)
}
