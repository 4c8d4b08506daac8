/*
 * Deferred lookup that, when invoked, asks the Koin bean registry for PhoneNumberUtil definitions
 * registered under the stored name.
 */
package biz.welrodor.app.domain

import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

private class PhoneNumberUtilByNameSearch(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke() = koinContext.beanRegistry.searchByName(name, PhoneNumberUtil::class)
}
