/*
 * Looks up the bean definitions registered under the given name in the Koin bean registry,
 * restricted to PurchasesDao.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.database.PurchasesDao
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class PurchasesDaoByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {

    override fun invoke() = koinContext.beanRegistry.searchByName(name, PurchasesDao::class)
}
