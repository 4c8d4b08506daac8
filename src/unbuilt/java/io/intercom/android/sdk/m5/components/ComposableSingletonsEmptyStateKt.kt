/*
 * Builds six Compose lambdas once, when the object is first used. Each comes from a_2 with a fixed
 * int, one EmptyStateLambda object and false, so every reader shares the same instances.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Holds the shared composable lambda instances of the empty state components.
 */
object `ComposableSingletons$EmptyStateKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = a_2(-1244220433, EmptyStateLambda1, false)

    internal val lambda_2: Function2<Composer, Int, Unit> = a_2(-1292312796, EmptyStateLambda2, false)

    internal val lambda_3: Function2<Composer, Int, Unit> = a_2(-525101080, EmptyStateLambda3, false)

    internal val lambda_4: Function2<Composer, Int, Unit> = a_2(-1887614615, EmptyStateLambda4, false)

    /**
     * Wraps EmptyStateLambda5. EmptyStateLambda6 passes this field to g_2.f, so changing it
     * changes what that call receives.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> = a_2(2060513630, EmptyStateLambda5, false)

    internal val lambda_6: Function2<Composer, Int, Unit> = a_2(1522565410, EmptyStateLambda6, false)
}
