/*
 * Lists the bean definitions registered under the given name for AccountDatabaseGateway. The
 * registry is queried again each time this is invoked.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.account.AccountDatabaseGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedAccountDatabaseSearch(private val koinContext : KoinContext, private val name : String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>>
        = koinContext.beanRegistry.searchByName(name, AccountDatabaseGateway::class)
}
