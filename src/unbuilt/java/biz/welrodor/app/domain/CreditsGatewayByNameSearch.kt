/*
 * Deferred lookup that, when invoked, asks the Koin bean registry for CreditsGateway definitions
 * registered under the stored name.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.gateway.credits.CreditsGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

private class CreditsGatewayByNameSearch(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke() = koinContext.beanRegistry.searchByName(name, CreditsGateway::class)
}
