/*
 * Builds a DeleteAccountInteractor by resolving its four gateways from the receiver's Koin
 * context. Each argument passes resolveInstance the gateway class, a parameters lambda yielding an
 * empty map, and a searchInBeans lambda listing every registered definition of that class, then
 * casts the result to that type.
 */
package biz.welrodor.app.domain

/**
 * The receiver's koinContext supplies both the resolver and the bean registry used below.
 */
internal class DeleteAccountInteractorFactory (private val receiver: org.koin.dsl.context.Context) : ((org.koin.dsl.context.ParameterProvider) -> biz.welrodor.app.domain.account.DeleteAccountInteractor){
        /**
         * Matches the (ParameterProvider) -> instance shape, and each call constructs a new
         * interactor.
         */
        override fun invoke(it: org.koin.dsl.context.ParameterProvider): biz.welrodor.app.domain.account.DeleteAccountInteractor {
            // Named arguments evaluate in written order, so resolution runs account, device,
            // credits, history; a wrongly typed result makes its cast throw ClassCastException.
            return biz.welrodor.app.domain.account.DeleteAccountInteractor(  //Constructor invocation
  accountGateway = 
receiver.koinContext.resolveInstance(
	clazz = biz.welrodor.app.gateway.account.AccountGateway::class,
	parameters = {
	(emptyMap<String, Any?>())
},
	searchInBeans = { receiver.koinContext.beanRegistry.searchAll(beanClazz = biz.welrodor.app.gateway.account.AccountGateway::class) }
) as biz.welrodor.app.gateway.account.AccountGateway 

,
  deviceGateway = 
receiver.koinContext.resolveInstance(
	clazz = biz.welrodor.app.gateway.device.DeviceGateway::class,
	parameters = {
	(emptyMap<String, Any?>())
},
	searchInBeans = { receiver.koinContext.beanRegistry.searchAll(beanClazz = biz.welrodor.app.gateway.device.DeviceGateway::class) }
) as biz.welrodor.app.gateway.device.DeviceGateway 

,
  creditsGateway = 
receiver.koinContext.resolveInstance(
	clazz = biz.welrodor.app.gateway.credits.CreditsGateway::class,
	parameters = {
	(emptyMap<String, Any?>())
},
	searchInBeans = { receiver.koinContext.beanRegistry.searchAll(beanClazz = biz.welrodor.app.gateway.credits.CreditsGateway::class) }
) as biz.welrodor.app.gateway.credits.CreditsGateway 

,
  historyGateway = 
receiver.koinContext.resolveInstance(
	clazz = biz.welrodor.app.gateway.history.HistoryDatabaseGateway::class,
	parameters = {
	(emptyMap<String, Any?>())
},
	searchInBeans = { receiver.koinContext.beanRegistry.searchAll(beanClazz = biz.welrodor.app.gateway.history.HistoryDatabaseGateway::class) }
) as biz.welrodor.app.gateway.history.HistoryDatabaseGateway 

)
        }
    }
