/*
 * Calls g_2.f with nulls, zeros and lambda_5 of the EmptyState singletons. That field wraps
 * EmptyStateLambda5, so this hands that empty state on to g_2.f.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.material.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object EmptyStateLambda6 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If changed and 0xb equals 2 and A() is true, N() runs and g_2.f is not called.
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
            `ComposableSingletons$EmptyStateKt`.lambda_5,
            composer,
            1572864,
            63,
        )
    }
}
