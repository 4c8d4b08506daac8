/*
 * Hands lambda_4 of the HomeItem singletons to g_2.f as its seventh argument, after nulls and
 * zeros, with 1572864 and 63 as trailing ints.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.material.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeItemLambda5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A changed of 2 passes this check, since 2 and 0xb is 2. If A() is then true, nothing
        // else runs.
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
        g_2.f(
            null,
            null,
            0L,
            0L,
            null,
            0.0f,
            `ComposableSingletons$HomeItemKt`.lambda_4,
            composer,
            1572864,
            63,
        )
    }
}
