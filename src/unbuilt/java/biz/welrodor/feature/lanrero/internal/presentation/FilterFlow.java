/*
 * Wraps an upstream flow so that collecting it passes each value through a collector built around
 * the given filter. The mode chosen at construction selects the collector: 0 uses FilterCollector,
 * any other value uses TransformCollector. collect hands the wrapped collector and the caller's
 * continuation to upstream.collect and reports either suspension or completion.
 */
package biz.welrodor.feature.lanrero.internal.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilterFlow implements Flow {
	public final Flow upstream;
	public final LanreRoFilter filter;
	public final int mode;

	public FilterFlow(Flow upstream, LanreRoFilter filter, int mode) {
		this.mode = mode;
		this.upstream = upstream;
		this.filter = filter;
	}

	@Override
	public Object collect(FlowCollector it, Continuation continuation) {
		switch (mode) {
			case 0:
				Object object = upstream
						.collect(new FilterCollector(it, filter), continuation);
				Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				if (object != object2) {
					object = Unit.INSTANCE;
				}
				// Returning COROUTINE_SUSPENDED tells the caller this collection has suspended and
				// will resume through the continuation; any other upstream result has already been
				// replaced by Unit.
				if (object == object2) {
					return object;
				}
				break;
			// Example: mode 2 lands here and wraps the downstream collector in TransformCollector
			// instead of FilterCollector.
			default:
				object = upstream
						.collect(new TransformCollector(it, filter), continuation);
				object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				if (object != object2) {
					object = Unit.INSTANCE;
				}
				if (object == object2) {
					return object;
				}
				break;
		}
		return Unit.INSTANCE;
	}
}
