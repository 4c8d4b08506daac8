// Stand-in for Koin 0.9's module DSL context (not served), written on the served Koin 3.5: a bean
// becomes a Koin 3 single, a factory a Koin 3 factory, a named sub-context a Koin 3 scope of that
// name, and get() resolves from the running Koin.
package org.koin.dsl.context

import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

class Context(val name: String, val module: Module) {

    inline fun <reified T : Any> bean(name: String = "", noinline definition: (ParameterProvider) -> T) {
        val qualifier = if (name.isEmpty()) null else named(name)
        if (this.name == ROOT) {
            module.single(qualifier) { definition(ParameterProvider(it)) }
        } else {
            module.scope(named(this.name)) { scoped(qualifier) { definition(ParameterProvider(it)) } }
        }
    }

    /**
     * A new instance on every lookup, built from the lookup's parameters.
     */
    inline fun <reified T : Any> factory(name: String = "", noinline definition: (ParameterProvider) -> T) {
        module.factory(if (name.isEmpty()) null else named(name)) { definition(ParameterProvider(it)) }
    }

    /**
     * A root bean also sees the beans of the named contexts that are open.
     */
    inline fun <reified T : Any> get(name: String = ""): T {
        val qualifier = if (name.isEmpty()) null else named(name)
        val koin = GlobalContext.get()
        if (this.name != ROOT) return koin.getScope(this.name).get(qualifier)
        return koin.getOrNull(qualifier)
            ?: contextNames.firstNotNullOfOrNull { koin.getScopeOrNull(it)?.getOrNull<T>(qualifier) }
            ?: koin.get(qualifier)
    }

    fun context(name: String, init: Context.() -> Unit) {
        contextNames += name
        Context(name, module).init()
    }

    companion object {
        const val ROOT = "ROOT"
        val contextNames = mutableSetOf<String>()
    }
}
