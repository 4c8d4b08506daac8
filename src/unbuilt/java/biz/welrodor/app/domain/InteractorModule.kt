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

import org.koin.dsl.module.applicationContext

object InteractorModule {

    /**
     * Every entry is declared with bean, so Koin creates one shared instance per interactor and
     * reuses it. Each get() is resolved by the constructor parameter's type from other loaded
     * modules, so the count of get() calls must match the constructor's arguments.
     */
    val module = applicationContext {

        // phone contacts
        bean { GetNationalSignificantNumberInteractor(get()) }
        bean { GetCountryPhoneCodeInteractor(get()) }

        // previews
        bean { GetPreviewsInteractor() }
        bean { GetDocumentPositionInPreviewInteractor() }

        // phone number
        bean { GetPhoneNumberInteractor(get(), get()) }

        // fax
        bean { SendFaxInteractor(get()) }
        bean { ClearFaxInteractor(get(), get()) }

        // analytics
        bean { SendAnalyticsLaunchEventInteractor(get()) }

        // rate us
        bean { GetRateUsDialogAvailabilityInteractor(get()) }

        // credits
        bean { BuyCreditPackInteractor(get(), get()) }

        // account
        bean { DeleteAccountInteractor(get(), get(), get(), get()) }

        // credits packs
        bean { GetAvailableCreditPacksInteractor(get()) }
        // The credit pack interactors are registered separately from the purchase one; order
        // inside the block doesn't affect resolution.
        bean { SetBestCreditsPackInteractor(get()) }
    }
}
