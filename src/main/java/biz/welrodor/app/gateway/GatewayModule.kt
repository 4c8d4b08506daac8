/*
 * Builds the gateway Koin module once, by handing GatewayModuleDefinitions to applicationContext.
 */
package biz.welrodor.app.gateway

import org.koin.dsl.module.applicationContext

object GatewayModule {

    val module = applicationContext(GatewayModuleDefinitions())

}
