/*
 * Does nothing beyond the changed-flags check. Whether or not A() is true, invoke returns having
 * at most called N().
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeItemLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
    }
}
