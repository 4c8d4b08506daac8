/*
 * Adds a singleton ShareGateway definition to a Koin DSL context, with ShareGatewayProvider as the
 * function that builds the instance.
 */
package biz.welrodor.app.gateway

import org.koin.core.bean.BeanDefinition
import org.koin.dsl.context.Context

internal object ShareGatewayRegistration : (Context) -> Unit {

    override fun invoke(context: Context) {
        // Only the definition is stored here; ShareGatewayProvider is not called at this point.
        // The isSingleton flag tells Koin to reuse one instance once it has been built.
        context.definitions.add(
            BeanDefinition(
                name = "",
                clazz = ShareGateway::class,
                isSingleton = true,
                definition = ShareGatewayProvider
            )
        )
    }
}
