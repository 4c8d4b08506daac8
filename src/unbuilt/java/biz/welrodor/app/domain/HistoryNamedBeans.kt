/*
 * On each invocation, searches the Koin bean registry for definitions matching both the stored
 * name and the HistoryDatabaseGateway class.
 */
package biz.welrodor.app.domain

class HistoryNamedBeans (private val koinContext: org.koin.KoinContext, private val string: String) : (() -> List<org.koin.core.bean.BeanDefinition<*>>){
        override fun invoke():  List<org.koin.core.bean.BeanDefinition<*>> {
            return koinContext.beanRegistry.searchByName(
	name = string,
	clazz = biz.welrodor.app.gateway.history.HistoryDatabaseGateway::class
)
        }
    }
