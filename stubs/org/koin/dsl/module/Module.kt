// Stand-in for Koin 0.9's module builder (not served): a module is a function that declares its
// beans into a fresh Koin 3 module.
package org.koin.dsl.module

import org.koin.dsl.context.Context

typealias Module = () -> Context

fun applicationContext(init: Context.() -> Unit): Module =
    { Context(Context.ROOT, org.koin.core.module.Module()).apply(init) }
