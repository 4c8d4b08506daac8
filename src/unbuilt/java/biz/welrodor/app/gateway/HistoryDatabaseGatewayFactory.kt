/*
 * Builds a HistoryDatabaseGateway from a Koin Context by resolving LanreRoDao by class, with no
 * properties and every definition registered for that class, then casting the result. The
 * ParameterProvider argument is not read.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.database.LanreRoDao
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Resolves the sent faxes DAO from Koin to build the gateway
internal class HistoryDatabaseGatewayFactory(private val context: Context) : Function1<ParameterProvider, HistoryDatabaseGateway> {

    override fun invoke(it: ParameterProvider) = HistoryDatabaseGateway(context.koinContext.resolveInstance(LanreRoDao::class, LanreRoDaoEmptyProperties, LanreRoDaoAll(context.koinContext, LanreRoDao::class)) as LanreRoDao)
}
