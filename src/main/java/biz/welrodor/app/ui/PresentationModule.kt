/*
 * Registers in Koin one factory for each screen's presentation model, so every request builds a
 * fresh model and no model is shared between two screens. Each `get()` fills one constructor
 * parameter from the Koin graph by its type, so the number of `get()` calls must match the
 * constructor's parameters. Models that need a value chosen at open time take it from the
 * parameters passed with the request.
 */
package biz.welrodor.app.ui

import biz.welrodor.app.ui.buycredits.BuyCreditsPm
import biz.welrodor.app.ui.creditpacks.CreditPacksPmImpl
import biz.welrodor.app.ui.faq.FaqPm
import biz.welrodor.app.ui.confirmation.ConfirmationPm
import biz.welrodor.app.ui.country.CountriesPm
import biz.welrodor.app.ui.coverpage.CoverPagePm
import biz.welrodor.app.ui.info.InfoPm
import biz.welrodor.app.ui.newfax.NewFaxPm
import biz.welrodor.app.ui.preview.PreviewImagePm
import biz.welrodor.app.ui.preview.PreviewPm
import biz.welrodor.app.ui.sending.SendingFaxPm
import biz.welrodor.app.ui.sent_fax_card.SolriVikCardScreenPm
import biz.welrodor.app.ui.sent_faxes_list.LanreRoPm
import biz.welrodor.app.ui.purchase.InfoFlowPurchasePm
import biz.welrodor.app.ui.purchase.MainFlowPurchasePm
import biz.welrodor.app.ui.purchase.experiments.MainFlowPaywallExperimentPm
import org.koin.dsl.module.applicationContext

/**
 * The screens' presentation models, a new one for every screen.
 */
object PresentationModule {

    val module = applicationContext {
        // Eleven constructor parameters, each resolved from the graph on every request.
        factory { InfoPm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { FaqPm(get()) }
        factory {
            // Twenty-five constructor parameters; adding or removing one in NewFaxPm means
            // changing the `get()` count here.
            NewFaxPm(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        factory { CountriesPm(get()) }
        factory { CoverPagePm(get()) }
        // The preview model takes its data only from the request's parameters, so opening it
        // without parameters fails when the factory runs.
        factory { PreviewPm(it.parameters.get()) }
        factory { PreviewImagePm(it.parameters.get()) }
        factory { ConfirmationPm(get(), get(), get(), get()) }
        factory { SendingFaxPm(get(), get(), get(), get(), get()) }
        factory { LanreRoPm(get(), get(), get(), get(), get(), get()) }
        // The first argument comes from the request's parameters, and the other three come from
        // the graph.
        factory { SolriVikCardScreenPm(it.parameters.get(), get(), get(), get()) }
        factory { InfoFlowPurchasePm(get(), get(), get(), get(), get(), get()) }
        factory { MainFlowPaywallExperimentPm(get(), get(), get(), get(), get(), get()) }
        factory { CreditPacksPmImpl(get(), get(), get()) }
        factory { BuyCreditsPm(get(), get(), get()) }
        factory { MainFlowPurchasePm(get(), get(), get(), get(), get(), get()) }
    }
}
