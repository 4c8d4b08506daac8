/*
 * Calls HomeItem with the ticket detail icon, the text "Tickets" and the IconWithIndicator badge
 * object, passing null for the other six value arguments.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.home.states.HomeItemBadge

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeItemLambda6 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed 10, changed and 0xb is 10, so the A() check is not tried and HomeItem runs.
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
        HomeItem(
            null,
            R.drawable.intercom_ticket_detail_icon,
            null,
            null,
            null,
            "Tickets",
            null,
            HomeItemBadge.IconWithIndicator,
            null,
            composer,
            12779520,
            349,
        )
    }
}
