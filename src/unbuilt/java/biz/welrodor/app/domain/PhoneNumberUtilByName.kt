/*
 * Searches the Koin bean registry for PhoneNumberUtil definitions registered under the given name.
 * It returns the matching list on each invoke.
 */
package biz.welrodor.app.domain

import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class PhoneNumberUtilByName(

    private val koinContext: KoinContext,

    private val name: String

) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, PhoneNumberUtil::class)
}
