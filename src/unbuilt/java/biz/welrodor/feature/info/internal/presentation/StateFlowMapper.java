/*
 * Flow that, when collected, wraps the downstream collector together with the owning InfoViewModel
 * in one of four collector types picked by kind, then collects the upstream Flow into that
 * wrapper. Since kind is fixed at construction, each instance always uses the same wrapper type,
 * and a fresh wrapper is built on every collect call.
 */
package biz.welrodor.feature.info.internal.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowMapper implements Flow {
    public final Flow upstream;
    public final InfoViewModel owner;
    public final int kind;

    public StateFlowMapper(Flow upstream, InfoViewModel owner, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // kind 0, 1 and 2 each pick a dedicated collector; every other value, such as 3 or -1,
        // falls past the switch to StateMapCollector.
        switch (kind) {
            case 0: {
                var copyNumberMapCollector = new CopyNumberMapCollector(collector, owner);
                var result = upstream.collect(copyNumberMapCollector, continuation);
                // Passes Kotlin's COROUTINE_SUSPENDED marker through so the caller suspends; any
                // completed result becomes Unit, since Flow.collect yields no value.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                var copiedMessageCollector = new CopiedMessageCollector(collector, owner);
                var result = upstream.collect(copiedMessageCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                var accountEmailDialogCollector = new AccountEmailDialogCollector(collector, owner);
                var result = upstream.collect(accountEmailDialogCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }

        var stateMapCollector = new StateMapCollector(collector, owner);
        var result = upstream.collect(stateMapCollector, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
