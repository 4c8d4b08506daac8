package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Holds the shared composable lambda instances of the home card scaffold.
 */
object `ComposableSingletons$HomeCardScaffoldKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = a_2(-39583172, HomeCardScaffoldLambda1, false)

    /**
     * lambda_2's body reads lambda_1 only when invoked, after both fields are set.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = a_2(277938312, HomeCardScaffoldLambda2, false)
}
