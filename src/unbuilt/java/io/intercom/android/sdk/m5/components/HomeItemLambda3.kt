/*
 * Passes lambda_2 of the HomeItem singletons to g_2.f. The six arguments before it are nulls and
 * zeros, and fixed ints follow it.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.material.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeItemLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Under the 0xb check, a true A() returns early, so g_2.f is not reached.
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
            `ComposableSingletons$HomeItemKt`.lambda_2,
            composer,
            1572864,
            63,
        )
    }
}
