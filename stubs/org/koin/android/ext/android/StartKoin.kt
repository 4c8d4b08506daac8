// Stand-in for Koin 0.9's startKoin(application, modules) (not served): starts the served Koin 3.5
// with the Android application and the modules' beans.
@file:JvmName("StartKoin")

package org.koin.android.ext.android

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.Module

fun startKoin(application: Application, modules: List<Module>) {
    org.koin.core.context.startKoin {
        androidContext(application)
        modules(modules.map { it().module })
    }
}
