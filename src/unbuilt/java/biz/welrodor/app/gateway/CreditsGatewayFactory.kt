/*
 * Builds a CreditsGateway for Koin by resolving six dependencies from the Koin context and passing
 * them to CreditsGatewayImpl. invoke reads koinContext from the DSL context, then resolves each
 * dependency by class: server API, account gateway, purchases DAO, Android context, analytics
 * gateway and Moshi. Each call gets a NoParams object giving an empty parameter map and an
 * AllBeans object that searches the registry for that class.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.database.PurchasesDao
import biz.welrodor.app.gateway.account.AccountGateway
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.credits.CreditsGateway
import biz.welrodor.app.gateway.credits.CreditsGatewayImpl
import biz.welrodor.app.network.ServerApi
import com.squareup.moshi.Moshi
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class CreditsGatewayFactory(private val dslContext: Context) : Function1<ParameterProvider, CreditsGateway> {

    override fun invoke(it: ParameterProvider): CreditsGateway {
        val koinContext = dslContext.koinContext

        // Each resolution pairs the class with an empty-parameter supplier and a lazy search for
        // the same class; the five blocks below repeat this shape.
        val serverApiClass = ServerApi::class
        val api = koinContext.resolveInstance<ServerApi>(serverApiClass, NoParams3,
            AllBeans4(koinContext, serverApiClass))

        val accountGatewayClass = AccountGateway::class
        val accountGateway = koinContext.resolveInstance<AccountGateway>(accountGatewayClass, NoParams7,
            AllBeans8(koinContext, accountGatewayClass))

        val purchasesDaoClass = PurchasesDao::class
        val purchasesDao = koinContext.resolveInstance<PurchasesDao>(purchasesDaoClass, NoParams11,
            AllBeans12(koinContext, purchasesDaoClass))

        val contextClass = android.content.Context::class
        val context = koinContext.resolveInstance<android.content.Context>(contextClass, NoParams15,
            AllBeans16(koinContext, contextClass))

        val analyticsGatewayClass = AnalyticsGateway::class
        val analyticsGateway = koinContext.resolveInstance<AnalyticsGateway>(analyticsGatewayClass, NoParams19,
            AllBeans20(koinContext, analyticsGatewayClass))

        val moshiClass = Moshi::class
        val moshi = koinContext.resolveInstance<Moshi>(moshiClass, NoParams23,
            AllBeans24(koinContext, moshiClass))

        // A new CreditsGatewayImpl is constructed on every call, with the six resolved
        // dependencies passed in the order they were resolved.
        return CreditsGatewayImpl(api, accountGateway, purchasesDao, context, analyticsGateway, moshi)
    }
}
