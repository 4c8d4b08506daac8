package biz.welrodor.app

import biz.welrodor.app.billing.BillingModule
import biz.welrodor.app.database.DatabaseModule
import biz.welrodor.app.di.AbTestModule
import biz.welrodor.app.domain.InteractorModule
import biz.welrodor.app.gateway.GatewayModule
import biz.welrodor.app.network.NetworkModule
import biz.welrodor.app.services.ServicesModule
import biz.welrodor.app.system.SystemModule
import biz.welrodor.app.ui.PresentationModule
import org.koin.dsl.context.Context
import org.koin.dsl.module.Module

/**
 * Every Koin module of the program, in the order TheApplication starts them.
 */
fun allModules(): List<Module> = listOf(
    AppModule.module,
    SystemModule.module,
    NetworkModule.module,
    DatabaseModule.module,
    GatewayModule.module,
    InteractorModule.module,
    ServicesModule.module,
    PresentationModule.module,
    BillingModule.module,
    // AbTestModule is a Koin 3 module, which the Koin 0.9 stand-in runs on.
    { Context(Context.ROOT, AbTestModule.module) }
)
