package biz.welrodor.app.domain

import org.koin.dsl.context.Context
import org.koin.dsl.module.applicationContext

object InteractorModule {
    /**
     * The module is built lazily: each call to this function yields the Koin context declared by
     * InteractorModuleDefinition.
     */
    val module: () -> Context = applicationContext(InteractorModuleDefinition)
}
