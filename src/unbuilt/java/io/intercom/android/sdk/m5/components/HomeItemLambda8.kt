/*
 * Calls HomeItem with exactly the arguments HomeItemLambda6 uses: the ticket detail icon,
 * "Tickets", the IconWithIndicator badge, six nulls, and the ints 12779520 and 349.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.home.states.HomeItemBadge

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeItemLambda8 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Any changed whose bits under 0xb are not exactly 2, such as 3 or 10, skips the A()
        // check, and HomeItem runs.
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
