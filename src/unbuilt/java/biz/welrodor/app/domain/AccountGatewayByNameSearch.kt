/*
 * Deferred lookup that, when invoked, asks the Koin bean registry for AccountGateway definitions
 * registered under the stored name.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.gateway.account.AccountGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

private class AccountGatewayByNameSearch(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke() = koinContext.beanRegistry.searchByName(name, AccountGateway::class)
}
