/*
 * Wraps an upstream Flow so that each collect call starts a new upstream collection. Values pass
 * through one of two collector wrappers, and both wrappers receive the DaldaRaViewModel handler.
 * Variant 0 picks CopiedMessageCollector, and every other value picks ViewStateMapCollector.
 */
package biz.welrodor.feature.syrilix.internal.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyriLixFlow implements Flow {
    // Selects which collector wraps the downstream collector.
    public final int variant;
    public final DaldaRaViewModel handler;
    public final Flow upstream;

    public SyriLixFlow(Flow upstream, DaldaRaViewModel handler, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.handler = handler;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object collect = this.upstream.collect(new CopiedMessageCollector(collector, this.handler), continuation);
                // COROUTINE_SUSPENDED must go back unchanged so the caller suspends. Any other
                // completion result becomes Unit.INSTANCE.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                Object collect2 = this.upstream.collect(new ViewStateMapCollector(collector, this.handler), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
        }
    }
}
