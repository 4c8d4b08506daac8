/*
 * Adds two singleton definitions to the module's list, each built from a lambda that resolves
 * constructor arguments from the same context.
 */
package biz.welrodor.app.system

import org.koin.core.bean.BeanDefinition
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Registers ShareHelper and OpenInHelper as singleton beans of the given module context.
internal object ShareAndOpenInBeans : Function1<Context, Unit> {
    override fun invoke(receiver: Context) {
        // Both receiver.get() calls run only when Koin invokes this lambda, not at registration,
        // and their types come from ShareHelper's constructor.
        val function: (ParameterProvider) -> ShareHelper = { ShareHelper(receiver.get(), receiver.get()) }
        val definition = BeanDefinition("", ShareHelper::class, isSingleton = true, definition = function)
        receiver.definitions.add(definition)

        val function1: (ParameterProvider) -> OpenInHelper = { OpenInHelper(receiver.get()) }
        val definition1 = BeanDefinition("", OpenInHelper::class, isSingleton = true, definition = function1)
        receiver.definitions.add(definition1)
    }
}
