/*
 * Calls HomeItem with the send-message icon, the send-us-a-message string resource and a fixed
 * reply-time text, leaving the other six value arguments null.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import io.intercom.android.sdk.R

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeItemLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed and 0xb is 2, for example with changed 2 or 6, a true A() makes the call
        // return after N().
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
        HomeItem(
            null,
            R.drawable.intercom_send_message_icon,
            null,
            null,
            R.string.intercom_send_us_a_message,
            null,
            "Usual reply time is a few minutes",
            null,
            null,
            composer,
            1572864,
            429,
        )
    }
}
