package biz.welrodor.app.ui

import biz.welrodor.app.ui.buycredits.BuyCreditsPm
import biz.welrodor.app.ui.creditpacks.CreditPacksPmImpl
import biz.welrodor.app.ui.faq.FaqPm
import biz.welrodor.app.ui.info.InfoPm
import biz.welrodor.app.ui.purchase.InfoFlowPurchasePm
import biz.welrodor.app.ui.purchase.experiments.MainFlowPaywallExperimentPm
import org.koin.dsl.module.applicationContext

/**
 * The screens' presentation models, a new one for every screen.
 */
object PresentationModule {

    val module = applicationContext {
        factory { InfoPm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { FaqPm(get()) }
        factory { InfoFlowPurchasePm(get(), get(), get(), get(), get(), get()) }
        factory { MainFlowPaywallExperimentPm(get(), get(), get(), get(), get(), get()) }
        factory { CreditPacksPmImpl(get(), get(), get()) }
        factory { BuyCreditsPm(get(), get(), get()) }
    }
}
