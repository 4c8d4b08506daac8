// Stand-in for Koin 0.9's standalone get() (not served), on the served Koin 3.5: resolves from the
// running Koin.
@file:JvmName("KoinComponentKt")

package org.koin.standalone

import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

inline fun <reified T : Any> get(name: String = ""): T =
    GlobalContext.get().get(if (name.isEmpty()) null else named(name))
