package biz.welrodor.app.ui

import biz.welrodor.app.ui.faq.FaqPm
import biz.welrodor.app.ui.country.CountriesPm
import biz.welrodor.app.ui.info.InfoPm
import biz.welrodor.app.ui.newfax.NewFaxPm
import org.koin.dsl.module.applicationContext

/**
 * The screens' presentation models, a new one for every screen.
 */
object PresentationModule {

    val module = applicationContext {
        factory { InfoPm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { FaqPm(get()) }
        factory {
            NewFaxPm(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        factory { CountriesPm(get()) }
    }
}
