/*
 * Registers the domain interactors with Koin so other code can obtain them by type.
 * InteractorModuleDefinition holds the declarations, and InteractorModule.module exposes the
 * module function that applicationContext builds from them. Each bean yields one shared instance
 * within the context. FilterFaxesInteractor is the only factory, so it gets a new instance on
 * every request. Each get() resolves one constructor argument from other registered definitions,
 * so every such dependency must be declared in a loaded module.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.account.DeleteAccountInteractor
import biz.welrodor.app.domain.analytics.SendAnalyticsLaunchEventInteractor
import biz.welrodor.app.domain.contacts.GetCountryPhoneCodeInteractor
import biz.welrodor.app.domain.contacts.GetNationalSignificantNumberInteractor
import biz.welrodor.app.domain.credits.BuyCreditPackInteractor
import biz.welrodor.app.domain.credits.GetAvailableCreditPacksInteractor
import biz.welrodor.app.domain.credits.SetBestCreditsPackInteractor
import biz.welrodor.app.domain.fax.ClearFaxInteractor
import biz.welrodor.app.domain.fax.SendFaxInteractor
import biz.welrodor.app.domain.phone.GetPhoneNumberInteractor
import biz.welrodor.app.domain.preview.GetDocumentPositionInPreviewInteractor
import biz.welrodor.app.domain.preview.GetPreviewsInteractor
import biz.welrodor.app.domain.rate.GetRateUsDialogAvailabilityInteractor
import biz.welrodor.app.interactors.document.ResendInteractor
import biz.welrodor.app.interactors.sent_faxes_list.FilterFaxesInteractor

import org.koin.dsl.context.Context
import org.koin.dsl.module.applicationContext

object InteractorModule {
    /**
     * Calling module() builds the Context by running InteractorModuleDefinition against it.
     */
    val module: () -> Context = applicationContext(InteractorModuleDefinition)
}

/**
 * Implements the function type (Context) -> Unit directly, so the object itself can be passed to
 * applicationContext as the declaration block.
 */
internal object InteractorModuleDefinition : (Context) -> Unit {

    override fun invoke(context: Context) = with(context) {

        // phone contacts
        bean { GetNationalSignificantNumberInteractor(get(), get()) }
        bean { GetCountryPhoneCodeInteractor(get(), get()) }

        // previews
        bean { GetPreviewsInteractor() }
        // Takes no constructor arguments, so Koin has nothing to resolve for it.
        bean { GetDocumentPositionInPreviewInteractor() }

        // phone number
        bean { GetPhoneNumberInteractor(get(), get()) }

        // fax
        bean { SendFaxInteractor(get(), get()) }
        bean { ClearFaxInteractor(get(), get(), get()) }

        // analytics
        bean { SendAnalyticsLaunchEventInteractor(get(), get()) }

        // sent faxes: the filter keeps the state of one list, so each list gets its own
        factory { FilterFaxesInteractor(get()) }
        // Unlike the filter above, one ResendInteractor instance is shared.
        bean { ResendInteractor(get()) }

        // rate us
        bean { GetRateUsDialogAvailabilityInteractor(get()) }

        // credits
        bean { BuyCreditPackInteractor(get(), get(), get(), get()) }

        // account
        bean { DeleteAccountInteractor(get(), get(), get(), get()) }

        // credits packs
        bean { GetAvailableCreditPacksInteractor(get(), get()) }
        bean { SetBestCreditsPackInteractor(get()) }
    }
}
