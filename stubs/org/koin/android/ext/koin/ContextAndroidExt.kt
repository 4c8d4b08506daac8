// Stand-in for Koin 0.9's androidApplication() in a module (not served), on the served Koin 3.5.
@file:JvmName("ContextAndroidExt")

package org.koin.android.ext.koin

import android.app.Application
import org.koin.dsl.context.Context

fun Context.androidApplication(): Application = get()
