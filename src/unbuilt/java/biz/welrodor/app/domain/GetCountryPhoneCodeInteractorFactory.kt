/*
 * Assembles a GetCountryPhoneCodeInteractor from two objects taken from the Koin context held in
 * receiver. PhoneNumberUtil is resolved with CountryPhoneCodeEmptyParameters, and ResourceHelper
 * is resolved with CountryPhoneCodeDefaultParameters. Both of these return an empty map, so
 * neither lookup receives parameters. Each lookup offers all registered definitions of its type as
 * candidates. The incoming ParameterProvider is not used.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.contacts.GetCountryPhoneCodeInteractor
import biz.welrodor.app.system.ResourceHelper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class GetCountryPhoneCodeInteractorFactory(

    private val receiver: Context

) : Function1<ParameterProvider, GetCountryPhoneCodeInteractor> {
    override fun invoke(it: ParameterProvider): GetCountryPhoneCodeInteractor {
        val koinContext = receiver.koinContext
        val phoneNumberUtil: PhoneNumberUtil = koinContext.resolveInstance(
            PhoneNumberUtil::class,
            CountryPhoneCodeEmptyParameters,
            {
                koinContext.beanRegistry.searchAll(PhoneNumberUtil::class)
            }
        )
        val koinContext1 = receiver.koinContext
        val resourceHelper: ResourceHelper = koinContext1.resolveInstance(
            ResourceHelper::class,
            CountryPhoneCodeDefaultParameters,
            {
                koinContext1.beanRegistry.searchAll(ResourceHelper::class)
            }
        )
        return GetCountryPhoneCodeInteractor(
            phoneNumberUtil,
            resourceHelper
        )
    }
}
