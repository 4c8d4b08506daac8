/*
 * Calls HomeItem with the messages icon, the text "Messages" and an IndicatorWithCount badge built
 * with 3. It passes null for the six other value arguments.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.home.states.HomeItemBadge

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeItemLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The call is skipped only when changed and 0xb is 2 and A() then returns true.
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
        HomeItem(
            null,
            R.drawable.intercom_messages_icon,
            null,
            null,
            null,
            "Messages",
            null,
            HomeItemBadge.IndicatorWithCount(3),
            null,
            composer,
            196608,
            349,
        )
    }
}
