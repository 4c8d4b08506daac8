/*
 * Calls HomeCardScaffold with a modifier from c0_2.c on the base modifier and 1.0f, the text
 * "Recent X", and lambda_1 of the HomeCardScaffold singletons, which wraps
 * HomeCardScaffoldLambda1.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.foundation.layout.c0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object HomeCardScaffoldLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A true A() under this 0xb check ends the call before HomeCardScaffold runs.
        if ((changed and 0xb) == 2) {
            val skipping = (composer as l_2)
            if (skipping.A()) {
                skipping.N()
                return
            }
        }
        HomeCardScaffold(
            c0_2.c(androidx.compose.ui.l_2.b, 1.0f),
            "Recent X",
            `ComposableSingletons$HomeCardScaffoldKt`.lambda_1,
            composer,
            438,
            0,
        )
    }
}
