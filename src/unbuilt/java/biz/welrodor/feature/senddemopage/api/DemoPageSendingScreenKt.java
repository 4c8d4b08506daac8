/*
 * Renders the sending screen from a FaxLoadResult and four callbacks through a composer cast to
 * l_2. Each argument gets a three-bit slot in the int dirty, taken from changed or, where the
 * caller left a slot zero, from a check on the composer. When every slot shows no change, N() runs
 * instead; otherwise two lambdas go to s0_2.b. A $3 object holding all arguments is then set on
 * the scope from u(), if there is one.
 */
package biz.welrodor.feature.senddemopage.api;

import androidx.compose.material.s0_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.l_2;

import demopagestate.FaxLoadResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class DemoPageSendingScreenKt {
    public static final void DemoPageSendingScreen(FaxLoadResult faxLoadResult, Function0 onTopBarAction, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onExtraAction, h_2 composer, int changed) {
        int i2;
        l_2 composerImpl = (l_2) composer;
        composerImpl.T(646390797);
        int dirty = changed;
        // Slots are 14, 112, 896, 7168 and 57344. A zero slot gets its low bit (2, 16, 128, 1024,
        // 8192), or its middle bit (4, 32, 256, 2048, 16384) after a true check.
        if ((changed & 14) == 0) {
            if (composerImpl.f(faxLoadResult)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            dirty |= i2;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.h(onTopBarAction) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.h(onPrimaryAction) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.h(onSecondaryAction) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composerImpl.h(onExtraAction) ? 16384 : 8192;
        }
        // Skip only when no argument changed and the composer allows skipping.
        boolean unchanged = true;
        // 46811 keeps bit 0 and each slot's low and high bits. The five low bits sum to 9362. If
        // onPrimaryAction gives 256 instead of 128, the masked value is 9234 and the else branch
        // runs.
        if ((dirty & 46811) != 9362) {
            unchanged = false;
        }
        if (unchanged && composerImpl.A()) {
            composerImpl.N();
        } else {
            // The first lambda captures only onTopBarAction, and the second captures the other
            // four arguments.
            Function2 appBar = androidx.compose.runtime.internal.f_2.b(composerImpl, 1345712850, new DemoPageSendingScreenKt$DemoPageSendingScreen$1(onTopBarAction));
            Function2 body = androidx.compose.runtime.internal.f_2.b(composerImpl, 312754379, new DemoPageSendingScreenKt$DemoPageSendingScreen$2(faxLoadResult, onPrimaryAction, onSecondaryAction, onExtraAction));
            s0_2.b(null, null, appBar, null, null, null, 0, false, null, false, null, 0.0f, 0, 0, 0, 0, 0, body, composerImpl, 384, 12582912, 131067);
        }
        i0_2 scope = composerImpl.u();
        if (scope != null) {
            // Stores the caller's original changed value, not dirty.
            scope.d = new DemoPageSendingScreenKt$DemoPageSendingScreen$3(faxLoadResult, onTopBarAction, onPrimaryAction, onSecondaryAction, onExtraAction, changed);
        }
    }
}
