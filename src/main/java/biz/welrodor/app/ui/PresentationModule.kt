package biz.welrodor.app.ui

import biz.welrodor.app.ui.faq.FaqPm
import biz.welrodor.app.ui.info.InfoPm
import biz.welrodor.app.ui.sent_fax_card.SolriVikCardScreenPm
import biz.welrodor.app.ui.sent_faxes_list.LanreRoPm
import org.koin.dsl.module.applicationContext

/**
 * The screens' presentation models, a new one for every screen.
 */
object PresentationModule {

    val module = applicationContext {
        factory { InfoPm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { FaqPm(get()) }
        factory { LanreRoPm(get(), get(), get(), get(), get(), get()) }
        factory { SolriVikCardScreenPm(it.parameters.get(), get(), get(), get()) }
    }
}
