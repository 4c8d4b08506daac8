/*
 * Koin definition factory that ignores its parameter provider and builds a new interactor on each
 * call from beans resolved at that moment.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.contacts.GetNationalSignificantNumberInteractor
import biz.welrodor.app.system.ResourceHelper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Builds the interactor from the PhoneNumberUtil and ResourceHelper beans registered in Koin.
internal class NationalSignificantNumberInteractorFactory(
    private val context: Context
) : (ParameterProvider) -> GetNationalSignificantNumberInteractor {
    /**
     * Both beans are looked up on every call, so they must already be registered in Koin or
     * resolution fails here.
     */
    override fun invoke(ignored: ParameterProvider) = GetNationalSignificantNumberInteractor(context.koinContext.get<PhoneNumberUtil>(), context.koinContext.get<ResourceHelper>())
}
