/*
 * Calls EmptyState with fixed messages-list texts, a null second argument, the messages icon and
 * lambda_4 of the EmptyState singletons.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import io.intercom.android.sdk.R

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object EmptyStateLambda5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only when changed and 0xb is 2 (for example changed 2, but not 3) can a true A() end the
        // call early through N().
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
        EmptyState(
            "No messages",
            null,
            "Messages from the team, queries and support tickets will be visible here",
            R.drawable.intercom_messages_icon,
            `ComposableSingletons$EmptyStateKt`.lambda_4,
            composer,
            24966,
            2,
        )
    }
}
