/*
 * Asks the Koin bean registry for CountryGateway definitions registered under the stored name. It
 * repeats the lookup on each invoke and returns the list of matches.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.gateway.CountryGateway
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class CountryGatewayByName(

    private val koinContext: KoinContext,

    private val name: String

) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, CountryGateway::class)
}
